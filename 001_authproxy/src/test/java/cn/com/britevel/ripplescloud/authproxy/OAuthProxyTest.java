/*
 * Runs the proxy's web endpoints on a random port against an auth server started in the same JVM
 * from the stubs package, and checks token exchange, refresh and removal. The auth server has to
 * start before the Spring test context is built, so that its URL can reach the proxy as the system
 * property oauth-proxy.serverUrl; that is why startAuthServer is a static @BeforeClass method.
 * Each test first gets an authorization code from the auth server's /oauth/authorize and then
 * posts it to a /oauthProxy endpoint. Those answers carry retCode "1" on success and "0" on
 * failure, with the payload under data.
 */
package cn.com.britevel.ripplescloud.authproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.client.RestTemplate;

import stubs.StubsApplication;

/**
 * The auth proxy against the auth server stand-in of stubs/, started in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class OAuthProxyTest {

    /**
     * Base URL of the auth server, set once in startAuthServer and shared by every test.
     */
    private static String authServer;

    @Autowired
    private TestRestTemplate rest;

    @BeforeClass
    public static void startAuthServer() {
        // Port 0 lets the server take any free port, and the port it chose is read back from
        // local.server.port.
        ConfigurableApplicationContext stubs = StubsApplication.start("--server.port=0");
        authServer = "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port");
        // Set before the proxy's context starts, so the proxy reads the actual random port.
        System.setProperty("oauth-proxy.serverUrl", authServer);
    }

    private static String code(String clientId, String userName) {
        return (String) new RestTemplate().getForObject(authServer + "/oauth/authorize?client_id={c}&user_name={u}",
                Map.class, clientId, userName).get("code");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String call, String params, Object... values) {
        return rest.postForObject("/oauthProxy/" + call + "?" + params, null, Map.class, values);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> answer) {
        assertEquals("1", answer.get("retCode"));
        return (Map<String, Object>) answer.get("data");
    }

    @Test
    public void getsUserTokenWithCodeForConfiguredDomain() {
        // The domain is passed here as a full URL with scheme, port and path, and as a bare host
        // in the other tests; the test expects success for both forms.
        Map<String, Object> token = data(post("getUserToken", "code={c}&domain={d}", code("portal", "zhangsan"),
                "https://portal.ripples.local:8443/home"));
        // A JWT has three dot-separated parts (header, payload, signature), so splitting on dots
        // gives 3.
        assertEquals(3, ((String) token.get("access_token")).split("\\.").length);
        assertEquals(1800, token.get("expires_in"));
        assertEquals("RIPPLES", token.get("prod_code"));
        assertEquals("LDAP", token.get("user_repository"));
    }

    @Test
    public void answersFailureForUnknownDomainOrRefusedCode() {
        // The first call has a valid code but an unconfigured domain; the second has a configured
        // domain but a code the auth server refuses.
        assertEquals("0", post("getUserToken", "code={c}&domain={d}", code("portal", "zhangsan"), "unknown.com").get("retCode"));
        assertEquals("0", post("getUserToken", "code={c}&domain={d}", "wrong", "portal.ripples.local").get("retCode"));
    }

    @Test
    public void refreshesAndRemovesToken() {
        Map<String, Object> token = data(post("getUserToken", "code={c}&domain={d}", code("portal", "zhangsan"), "portal.ripples.local"));
        Map<String, Object> refreshed = data(post("refreshToken", "refresh_token={r}&domain={d}", token.get("refresh_token"), "portal.ripples.local"));
        // A refresh must issue a different access token.
        assertNotEquals(token.get("access_token"), refreshed.get("access_token"));
        // Removes the refreshed token, not the original one.
        assertEquals("1", post("removeAccessToken", "accessToken={a}&domain={d}", refreshed.get("access_token"), "portal.ripples.local").get("retCode"));
    }
}
