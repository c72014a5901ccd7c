/*
 * Registers a scheduled job with an xxl-job admin server over HTTP. The job's own executor
 * parameter is wrapped in a JSON object together with a long-token key derived from the current
 * user's token. The bean is then flattened into form fields and posted to the admin's /jobinfo/add
 * endpoint, and the ReturnT body of the response is returned as is.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import cn.com.britevel.ripplescloud.common.base.context.RipplesContext;
import cn.com.britevel.ripplescloud.common.base.job.XxlJobInfo;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.xxl.job.core.biz.model.ReturnT;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class XxlJobUtil {

    /**
     * 向 xxl-job 调度中心新增定时任务
     */
    public static ReturnT add(XxlJobInfo xxlJobInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("longTokenKey", LongTokenUtil.getLongTokenKey(RipplesContext.getUserToken()));
        map.put("jobParameter", xxlJobInfo.getExecutorParam());
        try {
            // This overwrites the caller's executorParam in place, so the passed object holds the
            // wrapped JSON afterwards. For example, the parameter abc becomes an object with keys
            // longTokenKey and jobParameter, where jobParameter is abc. A serialization failure
            // returns a FAIL_CODE ReturnT instead of throwing.
            xxlJobInfo.setExecutorParam(JsonUtil.getObjectMapper().writeValueAsString(map));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return new ReturnT(ReturnT.FAIL_CODE, e.toString());
        }
        // The form fields come from the bean's properties.
        MultiValueMap<String, String> paramMap = BeanUtils.object2Map(xxlJobInfo);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, String>> request = new HttpEntity(paramMap, headers);
        RestTemplate restTemplate = new RestTemplate();
        Config config = ConfigService.getAppConfig();
        // The admin base address is read from the Apollo app config key xxl.job.admin.addresses,
        // and the endpoint path is appended to it directly.
        String url = config.getProperty("xxl.job.admin.addresses","");
        ResponseEntity<ReturnT> response = restTemplate.postForEntity(url+"/jobinfo/add",
                request, ReturnT.class);
        return response.getBody();
    }
}
