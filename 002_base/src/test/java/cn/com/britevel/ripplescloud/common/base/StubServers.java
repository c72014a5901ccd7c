package cn.com.britevel.ripplescloud.common.base;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.RestTemplate;

import stubs.StubsApplication;

/**
 * Starts the stand-ins of stubs/ once in this JVM and points the settings the base library reads
 * through Apollo (system properties) at them.
 */
public class StubServers {

    public static String url;

    public static ConfigurableApplicationContext stubs;

    public static synchronized String start() throws Exception {
        if (url == null) {
            stubs = StubsApplication.start("--server.port=0");
            url = "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port");
            System.setProperty("oauth-proxy.serverUrl", url);
            System.setProperty("xxl.job.admin.addresses", url);
            System.setProperty("jwt.signKey", stubs.getEnvironment().getProperty("jwt.signKey"));
            System.setProperty("jwt.verifyKey", StreamUtils.copyToString(
                    StubsApplication.class.getResourceAsStream("/auth-verify.pub"), StandardCharsets.US_ASCII).trim());
        }
        return url;
    }

    /** An access token of the auth stand-in for the user, got as a client does: code, then token. */
    public static String userToken(String clientId, String clientSecret, String userName) {
        RestTemplate rest = new RestTemplate();
        Object code = rest.getForObject(url + "/oauth/authorize?client_id={c}&user_name={u}", Map.class, clientId, userName).get("code");
        return (String) rest.postForObject(url + "/oauth/token?grant_type=authorization_code&client_id={c}&client_secret={s}&code={code}",
                null, Map.class, clientId, clientSecret, code).get("access_token");
    }
}
