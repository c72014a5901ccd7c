/*
 * Declares a Spring Cloud OpenFeign client that sends HTTP POST calls to ripplescloud-mgt-service
 * under the application path. Callers use it to get applications or products for a tenant code and
 * to run a paged application search. Failed calls are configured to go to
 * ApplicationClientFallbackFactory, which returns ApplicationClientFallback.
 */
package cn.com.britevel.ripplescloud.mgt.application.client;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.mgt.application.client.fallback.ApplicationClientFallbackFactory;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationConditionVo;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationVo;
import cn.com.britevel.ripplescloud.mgt.application.vo.ProductVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The fallbackFactory setting applies only to this client, so each of its three calls shares the
 * same fallback path on failure.
 */
@FeignClient(name = "ripplescloud-mgt-service", path = "application",fallbackFactory = ApplicationClientFallbackFactory.class)
public interface ApplicationClient {

    /**
     * The query parameter name is TenantCode with a capital T, so the server must read that exact
     * name even though this is a POST.
     */
    @RequestMapping(value = "/getApplicationByTenantCode",method = RequestMethod.POST)
    List<ApplicationVo> getApplicationByTenantCode(@RequestParam("TenantCode")String TenantCode);

    /**
     * The whole PageRequest, including its condition object, is serialized as the JSON request
     * body.
     */
    @RequestMapping(value = "/findApplicationPage",method = RequestMethod.POST)
    PageResponse<ApplicationVo> findApplicationPage(@RequestBody PageRequest<ApplicationConditionVo> pageRequest);

    /**
     * Uses the same capitalized TenantCode query parameter as getApplicationByTenantCode.
     */
    @RequestMapping(value = "/listProductByTenantCode",method = RequestMethod.POST)
    List<ProductVo> listProductByTenantCode(@RequestParam("TenantCode")String TenantCode);

}
