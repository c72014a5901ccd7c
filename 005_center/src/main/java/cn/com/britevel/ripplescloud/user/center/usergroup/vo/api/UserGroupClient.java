/*
 * Declares an OpenFeign client for user-center-service under the group path, covering paged and
 * id-list queries for user groups and their member relations. Each call is a POST whose argument
 * is sent as the JSON body. Unlike the user client, no fallback is declared here.
 */
package cn.com.britevel.ripplescloud.user.center.usergroup.vo.api;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.UserGroupConditionVo;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.UserGroupMemberVo;
import cn.com.britevel.ripplescloud.user.center.usergroup.vo.UserGroupVo;

import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "user-center-service",path="group")
public interface UserGroupClient {

    @PostMapping(value = "/list/page")
    PageResponse<UserGroupVo> findUserGroupPage(
            @RequestBody PageRequest<UserGroupConditionVo> pageRequest);

    /**
     * Takes the same condition-carrying page request as the group page query but returns member
     * rows instead of groups.
     */
    @PostMapping(value = "/user/list/page")
    PageResponse<UserGroupMemberVo> findUserGroupRelPage(
            @ApiParam(value = "用户组VO对象", required = true) @RequestBody PageRequest<UserGroupConditionVo> pageRequest);
    /**
     * Both list endpoints take the id list as the whole JSON body; this one returns groups, the
     * next returns member relations.
     */
    @PostMapping(value = "/list")
    List<UserGroupVo> findUserGroup(
            @ApiParam(value = "用户组ID列表", required = true) @RequestBody List<String> ids);
    @PostMapping(value = "/user/list")
    List<UserGroupMemberVo> findUserGroupRel(
            @ApiParam(value = "用户组ID列表", required = true) @RequestBody List<String> ids);
}
