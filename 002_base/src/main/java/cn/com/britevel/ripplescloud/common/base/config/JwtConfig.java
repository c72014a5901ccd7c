/*
 * Fetches a public signing key from the OAuth proxy whose address is in the Apollo app config, and
 * accepts it only when its RSA signature verifies. The key is kept in a shared singleton.
 * getInstance rebuilds the singleton while the stored key is empty, so after a rejected key each
 * call fetches again. getSignKey instead reads jwt.signKey straight from Apollo.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import cn.com.britevel.ripplescloud.common.base.util.RsaSignUtil;
import cn.com.britevel.ripplescloud.common.base.util.StringUtils;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class JwtConfig {

  public Logger logger = LoggerFactory.getLogger(getClass());

  /**
   * Static, so the first successfully fetched key serves all callers, whatever version and
   * clientId they pass later.
   */
  private volatile static String signKey;

  private volatile static JwtConfig jwtConfig;

  public static JwtConfig getInstance(String version, String clientId) {
    if (jwtConfig == null || StringUtils.isEmpty(signKey)) {
      synchronized (JwtConfig.class) {
        if (jwtConfig == null || StringUtils.isEmpty(signKey)) {
          jwtConfig = new JwtConfig(version, clientId);
        }
      }
    }
    return jwtConfig;
  }

  private JwtConfig(String version, String clientId) {
    signKey = getPubKey(version, clientId);
  }

  public String getPubKey() {
	    return signKey; 
  }

  private String getPubKey(String version, String clientId) {
    Config config = ConfigService.getAppConfig();
    String oauthUrl = config.getProperty("oauth-proxy.serverUrl", "");
    // For version 2 and clientId web, this appends /oauthCustom/signKey?version=2&clientId=web to
    // the configured server URL.
    oauthUrl = String.format(oauthUrl + "/oauthCustom/signKey?version=%s&clientId=%s", version, clientId);
    logger.info("oauth url ------------->{}", oauthUrl);
    RestTemplate restTemplate = new RestTemplate();
    ResponseEntity<String> res = restTemplate.getForEntity(oauthUrl, String.class);
    String key = res.getBody();

    // 第二段为公钥，第三段为其签名，验签失败时返回空串
    String[] keyArray = key.split(",");
    // A reply with fewer than three comma-separated parts fails inside the try and also yields an
    // empty key.
    try {
	  boolean ret = RsaSignUtil.verify(keyArray[1].getBytes(), keyArray[2]);
		if  (!ret) {
		  return  ""; 
		}
	} catch (Exception e) {
		e.printStackTrace();
		return "";
	}
	
    logger.info("get sign key {}", key);
    return keyArray[1];
  }

  public static String getSignKey() {
    Config config = ConfigService.getAppConfig();
    return config.getProperty("jwt.signKey", "");
  }

}
