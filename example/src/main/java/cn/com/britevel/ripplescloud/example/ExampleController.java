/*
 * Exposes two GET endpoints under /example that pass their single argument straight to a Feign
 * client. The user endpoint hands account to UserProxyClient.getUserInfo, and the applications
 * endpoint hands tenantCode to ApplicationClient.getApplicationByTenantCode. Each returns the
 * client's answer unchanged. Both clients come in through the constructor and are kept in final
 * fields.
 */
package cn.com.britevel.ripplescloud.example;

import cn.com.britevel.ripplescloud.common.base.rest.RipplesBaseController;
import cn.com.britevel.ripplescloud.mgt.application.client.ApplicationClient;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationVo;
import cn.com.britevel.ripplescloud.user.center.registerUser.api.UserProxyClient;
import cn.com.britevel.ripplescloud.user.center.registerUser.vo.UserVo;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Arguments are bound by the base library's DefaultArgumentResolver; each call carries the
 * caller's headers and a dadp_token (FeignConfig).
 */
@RestController
@RequestMapping("/example")
public class ExampleController extends RipplesBaseController {

    private final UserProxyClient userProxyClient;

    private final ApplicationClient applicationClient;

    public ExampleController(UserProxyClient userProxyClient, ApplicationClient applicationClient) {
        this.userProxyClient = userProxyClient;
        this.applicationClient = applicationClient;
    }

    @GetMapping("/user")
    public UserVo user(String account) {
        return userProxyClient.getUserInfo(account);
    }

    @GetMapping("/applications")
    public List<ApplicationVo> applications(String tenantCode) {
        return applicationClient.getApplicationByTenantCode(tenantCode);
    }
}
