/*
 * Declares a Spring Cloud OpenFeign client whose methods become HTTP POST calls to the post
 * endpoints. The two add methods send the same PostPermissionVo type as a JSON body and read back
 * a boolean. deleteByUserId sends the user id as a request parameter instead of a body and reads
 * back an Integer.
 */
package cn.com.britevel.ripplescloud.mgt.post.client;

import cn.com.britevel.ripplescloud.mgt.post.vo.PostPermissionVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests go to the service registered as ripplescloud-mgt-service, and each method path is
 * prefixed with post.
 */
@FeignClient(name = "ripplescloud-mgt-service", path = "post")
public interface PostClient {

	/**
	 * 新增岗位用户明细
	 * @param postPermissionVo 岗位用户明细信息数据
	 * @return 布尔类型
	 */
	@RequestMapping(value = "/addUserPostRel", method = RequestMethod.POST)
	boolean addUserPostRel(@RequestBody PostPermissionVo postPermissionVo);

	 /**
	  * 新增岗位角色明细
	  * @param postPermissionVo 岗位角色明细信息数据
	 	* @return 布尔类型
	  */
	@RequestMapping(value = "/addRolePostRel", method = RequestMethod.POST)
	boolean addRolePostRel(@RequestBody PostPermissionVo postPermissionVo);
	/**
	 * 删除岗位用户明细
	 */
	@RequestMapping(value = "/deleteByUserId", method = RequestMethod.POST)
	Integer deleteByUserId(@RequestParam("userId")String userId);
}
