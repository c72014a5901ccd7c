package cn.com.britevel.ripplescloud.mgt.resource.client;

import cn.com.britevel.ripplescloud.mgt.resource.vo.ResourceInputVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Calls ripplescloud-mgt-service under the resource path. Every operation is a POST with a JSON
 * body, updates and deletes included. save is mapped to /add, so the method name and the remote
 * path differ. Keep them matched to the server routes.
 */
@FeignClient(name = "ripplescloud-mgt-service", path = "resource")
public interface ResourceClient {

	/**
	 * 新增资源集合数据
	 *
	 * @param resourceInputVoList 资源数据集合
	 * @return id 字符串集合类型
	 */
	@RequestMapping(value = "/batchAdd", method = RequestMethod.POST)
	List<String> batchAdd(@RequestBody List<ResourceInputVo> resourceInputVoList);

	/**
	 * 新增资源数据
	 *
	 * @param resourceInputVo 资源数据
	 * @return id 号
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	String save(@RequestBody ResourceInputVo resourceInputVo);

	/**
	 * 批量删除资源数据
	 *
	 * @param ids 资源主键id集合
	 * @return 布尔值
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	 boolean deleteByIds(@RequestBody List<String> ids);

	/**
	 * 更新资源数据
	 *
	 * @param resourceInputVo 资源数据
	 */
	@RequestMapping(value = "/updateById", method = RequestMethod.POST)
	boolean updateById(@RequestBody ResourceInputVo resourceInputVo);
}
