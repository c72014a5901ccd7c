/*
 * Declares a Feign client for the dimension endpoints of ripplescloud-mgt-service, returning the
 * data granted to a post as role-data relations.
 */
package cn.com.britevel.ripplescloud.mgt.dimension.client;

import cn.com.britevel.ripplescloud.mgt.dimension.vo.DimensionRoleDataRelVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 权限模块DimensionClient feign
 */
@FeignClient(name = "ripplescloud-mgt-service", path = "dimension")
public interface DimensionClient {

    /**
     * postId is required and dimensionCode is optional; when it is omitted, only postId is sent.
     * No fallback is configured, so remote failures reach the caller as exceptions.
     */
    @RequestMapping(value = "/grantedDataQuery", method = RequestMethod.POST)
    List<DimensionRoleDataRelVo> findGrantedData(@RequestParam("postId") String postId,@RequestParam(value = "dimensionCode",required = false) String dimensionCode);
}
