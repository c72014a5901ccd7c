/*
 * Turns tokens into other tokens by calling an OAuth proxy over HTTP. On every call each method
 * reads the proxy base URL from the Apollo app config key oauth-proxy.serverUrl, builds a new
 * RestTemplate, issues a GET with the token as a query parameter and returns one field of the JSON
 * body, read as a Map.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;

import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class LongTokenUtil {


    public static String getLongTokenKey(String token) {
             // get config from apollo
               Config config = ConfigService.getAppConfig();
             String oauthUrl = config.getProperty("oauth-proxy.serverUrl", "");
             // The token is inserted into the query string as it is, through %s.
             oauthUrl=String.format(oauthUrl+"/oauthCustom/getLongTokenKey?accessToken=%s", token);
             RestTemplate restTemplate = new RestTemplate();
             ResponseEntity<Map> res = restTemplate.getForEntity(oauthUrl, Map.class);
             // A non-2xx reply makes RestTemplate throw, and a null body or a missing longTokenKey
             // field raises a NullPointerException.
             return res.getBody().get("longTokenKey").toString();
    }

    @Deprecated
    public static String getLongToken(String tokenKey) {
        // get config from apollo
          Config config = ConfigService.getAppConfig();
        String oauthUrl = config.getProperty("oauth-proxy.serverUrl", "");
        oauthUrl=String.format(oauthUrl+"/oauthCustom/getUserTokenByLongTokenKey?longTokenKey=%s", tokenKey);
        RestTemplate restTemplate = new RestTemplate();
        ResponseEntity<Map> res = restTemplate.getForEntity(oauthUrl, Map.class);
        return res.getBody().get("access_token").toString();
    }

    /**
     * Sends the same request and reads the same access_token field as the deprecated getLongToken.
     */
    public static String getAccessToken(String tokenKey) {
            // get config from apollo
            Config config = ConfigService.getAppConfig();
            String oauthUrl = config.getProperty("oauth-proxy.serverUrl", "");
            oauthUrl=String.format(oauthUrl+"/oauthCustom/getUserTokenByLongTokenKey?longTokenKey=%s", tokenKey);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<Map> res = restTemplate.getForEntity(oauthUrl,Map.class);
            return res.getBody().get("access_token").toString();
    }

}
