/*
 * Supplies the degraded results for ApplicationClient: each of its three methods returns null
 * rather than an empty list or page. Callers must null-check before iterating a result or reading
 * page data.
 */
package cn.com.britevel.ripplescloud.mgt.application.client.fallback;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.mgt.application.client.ApplicationClient;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationConditionVo;
import cn.com.britevel.ripplescloud.mgt.application.vo.ApplicationVo;
import cn.com.britevel.ripplescloud.mgt.application.vo.ProductVo;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so that ApplicationClientFallbackFactory can receive it through its
 * constructor.
 */
@Component
public class ApplicationClientFallback implements ApplicationClient {

    @Override
    public List<ApplicationVo> getApplicationByTenantCode(String TenantCode) {
        // Null, not an empty list, so a caller that loops over the result without a check gets a
        // NullPointerException.
        return null;
    }

    @Override
    public PageResponse<ApplicationVo> findApplicationPage(PageRequest<ApplicationConditionVo> pageRequest) {
        return null;
    }

    @Override
    public List<ProductVo> listProductByTenantCode(String TenantCode) {
       return  null;
    }
}
