/*
 * Declares a Feign client for the remote service registered as ripplescloud-mgt-service, with
 * every request path under tenant. Both calls send a POST with the argument serialized as the
 * request body. One returns a page of TenantVo results for a paged request; the other returns a
 * plain list matching a TenantVo.
 */
package cn.com.britevel.ripplescloud.mgt.tenant.client;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.mgt.tenant.vo.TenantVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "ripplescloud-mgt-service", path = "tenant")
public interface TenantClient {
    @RequestMapping(value = "/findTenantPage", method = RequestMethod.POST)
    PageResponse<TenantVo> findTenantPage(@RequestBody PageRequest<TenantVo> req);
    @RequestMapping(value = "/findTenantList", method = RequestMethod.POST)
    List<TenantVo> findTenantList(@RequestBody TenantVo req);
}
