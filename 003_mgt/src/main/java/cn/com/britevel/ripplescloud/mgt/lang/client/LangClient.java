/*
 * Declares a Feign client that lists every language from ripplescloud-mgt-service; unlike the
 * other clients here, its path starts with a slash and it uses GET.
 */
package cn.com.britevel.ripplescloud.mgt.lang.client;

import cn.com.britevel.ripplescloud.mgt.lang.vo.LangVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "ripplescloud-mgt-service", path = "/lang")
public interface LangClient {
    /**
     * 查询全部语言
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    List<LangVo> findAll();
}
