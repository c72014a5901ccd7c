/*
 * Declares a Spring Cloud OpenFeign client for the role endpoints, where every method is an HTTP
 * POST with a JSON body. batchAdd and save send role data and read back generated ids, updateById
 * and deleteByIds return a boolean, and the two permission methods send a RolePermissionVo to
 * separate paths.
 */
package cn.com.britevel.ripplescloud.mgt.role.client;

import cn.com.britevel.ripplescloud.mgt.role.vo.RolePermissionVo;
import cn.com.britevel.ripplescloud.mgt.role.vo.RoleVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Calls go to the service registered as ripplescloud-mgt-service under the role prefix; the second
 * permission call uses the permission2/save path rather than permission/save.
 */
@FeignClient(name = "ripplescloud-mgt-service", path = "role")
public interface RoleClient {

	/**
	 * 新增角色集合数据
	 *
	 * @param roleInputVoList 角色集合数据
	 * @return id 字符串集合数据
	 */
	@RequestMapping(value = "/batchAdd", method = RequestMethod.POST)
	 List<String> batchAdd(@RequestBody List<RoleVo> roleInputVoList);

	/**
	 * 新增角色数据
	 *
	 * @param roleInputVo 角色数据
	 * @return id
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	 String save(@RequestBody RoleVo roleInputVo);

	/**
	 * 更新角色数据
	 *
	 * @param roleInputVo 角色数据
	 */
	@RequestMapping(value = "/updateById", method = RequestMethod.POST)
	boolean updateById(@RequestBody RoleVo roleInputVo);

	/**
	 * 删除角色数据
	 *
	 * @param id id主键数据
	 * @return 布尔类型
	 */
	@RequestMapping(value = "/deleteByIds", method = RequestMethod.POST)
	 boolean deleteByIds(@RequestBody List<String> id);

	/**
	 * 角色对应权限设置
	 *
	 * @param rolePermissionVos 角色权限信息;
	 */
	@RequestMapping(value = "/permission/save", method = RequestMethod.POST)
	boolean permissionSave(@RequestBody RolePermissionVo rolePermissionVos);

	/**
	 *  复制权限
	 */
	@RequestMapping(value = "/permission2/save", method = RequestMethod.POST)
	public boolean permission2Save(@RequestBody RolePermissionVo rolePermissionVos);
}
