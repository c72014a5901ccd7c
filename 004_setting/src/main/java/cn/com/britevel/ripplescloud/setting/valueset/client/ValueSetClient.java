/*
 * Declares a Spring Cloud OpenFeign client through which other services fetch value set items by
 * code over HTTP instead of calling setting-service code directly.
 */
package cn.com.britevel.ripplescloud.setting.valueset.client;

import cn.com.britevel.ripplescloud.setting.valueset.vo.ValueSetItemVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign locates the target service by this name and puts "valueset" in front of every mapped path.
 * The single method below therefore becomes a GET on valueset/item/list, with vsCode required and
 * appId optional.
 */
@FeignClient(name = "ripplescloud-setting-service", path = "valueset")
public interface ValueSetClient {


    /**
     * 查询值集项列表
     * @return
     */
    @ApiOperation(value = "根据值集Code获取值集项列表", notes = "根据值集Code获取值集项列表")
    @RequestMapping(value = "/item/list", method = RequestMethod.GET)
    List<ValueSetItemVo> findValueSetItemListByVsCode(
            @RequestParam(name = "vsCode", required = true) String vsCode,
            @RequestParam(name = "appId", required = false) String appId
    );
}
