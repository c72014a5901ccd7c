/*
 * Declares a Spring Cloud OpenFeign client that calls user-center-service over HTTP, with each
 * method sending a POST under the user path. Single lookups send their argument as a request
 * parameter, while page requests, id lists and user records go as a JSON body. When a call fails,
 * the fallback factory named here supplies a substitute implementation that answers in place of
 * the remote service.
 */
package cn.com.britevel.ripplescloud.user.center.registerUser.api;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.user.center.registerUser.client.UserProxyClientFallbackFactory;
import cn.com.britevel.ripplescloud.user.center.registerUser.vo.UserVo;

import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 *  用户服务提供者代理
 * </p>
 *
 */
@FeignClient(name = "user-center-service",path = "user",fallbackFactory = UserProxyClientFallbackFactory.class)
public interface UserProxyClient {
    /**
     * The account travels as a request parameter rather than in the body, even though the verb is
     * POST.
     */
    @PostMapping(value ="/getUserInfo")
    UserVo getUserInfo(@RequestParam(value = "account")String account);


    @PostMapping(value = "/page")
    PageResponse<UserVo> listUesr(@ApiParam(value = "分页请求对象", required = true) @RequestBody PageRequest<UserVo> pageRequest);

    @PostMapping(value = "/getByUserId")
    UserVo getByUserId( @RequestParam(name = "id", required = true) String id);


    @PostMapping("/listByEmployeeId")
    List<UserVo> listByEmployeeId(@RequestParam(name="employeeId", required=true)  String employeeId);

    /**
     * The whole id list is serialized as the JSON request body.
     */
    @PostMapping(value="/list")
    List<UserVo> listByUserIds(@RequestBody List<String> ids);


    @PostMapping(value="/add")
    public String insertUser(@RequestBody UserVo userVo);


    @PostMapping("/updateUser")
    public boolean updateUser(@RequestBody UserVo userVo);
}
