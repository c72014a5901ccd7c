/*
 * Forwards OAuth token requests to an authorization server on behalf of configured clients. Each
 * endpoint passes the caller's domain to getClientDetailVO, which reduces a URL to its bare host
 * with getRequestDomainName and matches it against the clients list from OAuthProxyConf to get a
 * client id and secret. The endpoint then builds the server URL from serverUrl and posts it with a
 * new RestTemplate. On success the token endpoints return retCode "1" with a data map, while any
 * exception is caught and answered with a map holding only retCode "0".
 */
package cn.com.britevel.ripplescloud.authproxy.controller;

import cn.com.britevel.ripplescloud.authproxy.config.OAuthProxyConf;
import cn.com.britevel.ripplescloud.authproxy.vo.ClientDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * 认证代理接口，将令牌请求转发到认证服务器
 *
 */
@RestController
@RequestMapping("/oauthProxy")
@Api(value = "认证代理", description = "认证代理")
public class OAuthProxyController {

    @Autowired
    HttpServletRequest httpRequest;

    @Autowired
    OAuthProxyConf currOAuthProxyConf;

    @ApiOperation(value = "获取用户Token", notes = "获取用户Token")
    @PostMapping("/getUserToken") //授权码方式获取token
    public Map getUserToken(@RequestParam("code") String code, @RequestParam("domain") String domain)  {

        try {

        	RestTemplate restTemplate = new RestTemplate();
        	ClientDetailVO clientDetailInfo = getClientDetailVO(domain);
        	String url = currOAuthProxyConf.getServerUrl() + "/oauth/token?grant_type=authorization_code";
        	url += "&client_id=" + clientDetailInfo.getClientId();
        	url += "&client_secret=" + clientDetailInfo.getClientSecret();
        	// The code goes in as a {code} template variable that RestTemplate fills from the
        	// trailing argument and URL-encodes, whereas the client id and secret are concatenated
        	// as they stand.
        	url += "&code={code}";
        	
            // The entity carries no body and no headers, so every parameter the token endpoint
            // needs travels in the query string.
            HttpEntity<String> requestEntity = new HttpEntity(null, null);
        	ResponseEntity<Map> res = restTemplate.postForEntity(url, requestEntity,  Map.class, code);
        	Map retMap = new HashMap();
        	retMap.put("retCode", "1");
            Map dataMap = new HashMap();
        	retMap.put("data", dataMap);
        	// Only five fields are copied from the server's reply. If any of them is missing,
        	// toString throws, and the caller gets retCode "0" instead of a partial result.
        	dataMap.put("access_token", res.getBody().get("access_token").toString());
            dataMap.put("refresh_token", res.getBody().get("refresh_token").toString());
            // expires_in is turned into an int so callers get a number. A non-numeric value throws
            // and ends in the catch block.
            dataMap.put("expires_in", Integer.parseInt(res.getBody().get("expires_in").toString()));
            dataMap.put("prod_code", res.getBody().get("prod_code").toString());
            dataMap.put("user_repository", res.getBody().get("user_repository").toString());

        	return retMap;
        	
        } catch (Exception ex) {
        	// The failure reply has no data entry, so callers must check retCode before reading
        	// data.
        	Map retMap = new HashMap();
        	retMap.put("retCode", "0");
        
    		ex.printStackTrace();

            return retMap;
        } 
    }

    @ApiOperation(value = "刷新用户Token", notes = "刷新用户Token")
    @PostMapping("/refreshToken") //刷新Tokne
    public Map refreshToken(@RequestParam("refresh_token") String refresh_token, @RequestParam("domain") String domain)  {

        try {

        	RestTemplate restTemplate = new RestTemplate();
        	ClientDetailVO clientDetailInfo = getClientDetailVO(domain);
        	String url = currOAuthProxyConf.getServerUrl() + "/oauth/token?grant_type=refresh_token";
        	url += "&client_id=" + clientDetailInfo.getClientId();
        	url += "&client_secret=" + clientDetailInfo.getClientSecret();
        	url += "&refresh_token={refreshToken}";
        	
        	// The request body is null, so, as in getUserToken, the grant type, the client
        	// credentials and the refresh token all travel as query parameters.
        	ResponseEntity<Map> res = restTemplate.postForEntity(url, null,  Map.class, refresh_token);
        	Map retMap = new HashMap();
        	retMap.put("retCode", "1");
            Map dataMap = new HashMap();
        	retMap.put("data", dataMap);
        	dataMap.put("access_token", res.getBody().get("access_token").toString());
            dataMap.put("refresh_token", res.getBody().get("refresh_token").toString());
            dataMap.put("expires_in", Integer.parseInt(res.getBody().get("expires_in").toString()));
            dataMap.put("prod_code", res.getBody().get("prod_code").toString());
            dataMap.put("user_repository", res.getBody().get("user_repository").toString());
            return retMap;
        	
        } catch (Exception ex) {
    		ex.printStackTrace();
    		
    		Map retMap = new HashMap();
    		retMap.put("retCode", "0");
            return retMap;
        } 
    }

    @ApiOperation(value = "注销token", notes = "注销token")
    @PostMapping("/removeAccessToken") //注销token
    public Map removeToken(@RequestParam("accessToken") String token, @RequestParam("domain") String domain)  {

        try {

        	RestTemplate restTemplate = new RestTemplate();
        	ClientDetailVO clientDetailInfo = getClientDetailVO(domain);
        	String url = currOAuthProxyConf.getServerUrl() + "/oauthCustom/removeAccessToken?accessToken={accessToken}";
        	url += "&client_id=" + clientDetailInfo.getClientId();
        	url += "&client_secret=" + clientDetailInfo.getClientSecret();

        	ResponseEntity<Map> res = restTemplate.postForEntity(url, null, Map.class, token);
        	// The server's reply body is passed back unchanged, not reshaped into the retCode/data
        	// form the other two endpoints use.
        	return res.getBody();
        	
        } catch (Exception ex) {
    		ex.printStackTrace();
    		
    		Map retMap = new HashMap();
    		retMap.put("retCode", "0");

            return retMap;
        } 
    }

    /**
     * 从配置文件中获所有已配置的客户端信息列表，根据当前访问的域名（内部或外部），返回对应的客户端
     */
    private ClientDetailVO getClientDetailVO(String param) {

        //可能从正式外网环境过来的，带协议
        //
        //可能从DNS转过来已经去掉协议
        //
        //可能从内部访问的，只有服务名
        String requestDomainName = getRequestDomainName(param);

        // If no configured domain matches, this stays null. Callers then throw on getClientId and
        // answer retCode "0".
        ClientDetailVO clientDetailVO = null;
        // Each entry holds the domain name at index 0, the client id at index 1 and the secret at
        // index 2. The loop does not break, so when domains repeat the last matching entry wins.
        for (String[] client : currOAuthProxyConf.getClients()) {
            if (requestDomainName.equals(client[0])) {
                //找到了配置的客户端，就使用此客户端
                clientDetailVO = new ClientDetailVO();
                clientDetailVO.setDomainName(client[0]);
                clientDetailVO.setClientId(client[1]);
                clientDetailVO.setClientSecret(client[2]);
            }
        }
        return clientDetailVO;
    }

    /**
     * 从请求地址中取出域名（去掉协议、路径和端口）
     */
    private String getRequestDomainName(String param) {
        String retUrl = param;
        // Only input carrying a scheme is trimmed. A bare service name or an already-stripped host
        // is returned unchanged, port or path included.
        if (retUrl.contains("://")) {
            retUrl = retUrl.split("://")[1].split("/")[0];
            if (retUrl.contains(":")) {
                // The port is dropped, so "host:8443" becomes "host", which is the form matched
                // against client[0].
                retUrl = retUrl.split(":")[0];
            }
        }
        return retUrl;
    }
}
