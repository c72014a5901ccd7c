/*
 * Drives the test application's /t endpoints over HTTP and checks how the base library handles
 * requests. It covers binding of arguments, the mapping of errors to status, code and localized
 * message, relaying a Feign error, reading caller identity from bearer tokens, choosing an API
 * variant by client version header, and the cache key prefix. Every request goes through call as a
 * JSON POST, and answers are read as JsonNode trees so both plain and SSDP-wrapped bodies can be
 * inspected by path.
 */
package cn.com.britevel.ripplescloud.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.britevel.ripplescloud.common.base.context.BaseContext;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.exception.ServiceException;

import com.fasterxml.jackson.databind.JsonNode;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Base64;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.cache.RedisCacheConfiguration;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

public class WebTest extends ServiceTest {

    @Autowired
    private TestRestTemplate rest;

    /**
     * headers must come as name, value pairs; an odd count would make headers[i + 1] read past the
     * end of the array.
     */
    private ResponseEntity<JsonNode> call(String path, String body, String... headers) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        for (int i = 0; i < headers.length; i += 2) {
            httpHeaders.add(headers[i], headers[i + 1]);
        }
        return rest.exchange(path, HttpMethod.POST, new HttpEntity<>(body, httpHeaders), JsonNode.class);
    }

    @Test
    public void bindsQueryParametersBodyFieldsAndWholeBody() {
        // The query parameter name=ann wins over the body's bob, and the string "30" is bound as
        // the number 30.
        assertEquals("[\"ann\",30,[1,2]]", call("/t/bind?name=ann", "{\"name\":\"bob\",\"age\":\"30\",\"ids\":[1,2]}").getBody().toString());
        JsonNode whole = call("/t/body", "{\"userName\":\"ann\",\"currentRoleIds\":[\"r1\"]}").getBody();
        assertEquals("ann", whole.get("userName").asText());
        assertEquals("r1", whole.at("/currentRoleIds/0").asText());
    }

    @Test
    public void errorsAnswerMappedStatusAndLocalizedMessageWithTraceId() {
        // No LangCode header is sent, so the message comes in the default language; the call below
        // sends en-US and gets the English text.
        ResponseEntity<JsonNode> zh = call("/t/error?field=topic", null);
        assertEquals(400, zh.getStatusCodeValue());
        // The RETURN_CODE header is E1Z00 followed by the HTTP status, here 400.
        assertEquals("E1Z00400", zh.getHeaders().getFirst("RETURN_CODE"));
        assertEquals("EMPTY_VALUE", zh.getBody().get("code").asText());
        assertEquals("topic不能为空", zh.getBody().get("message").asText());
        // The body's traceId must equal the X-B3-TraceId response header.
        assertEquals(zh.getHeaders().getFirst("X-B3-TraceId"), zh.getBody().get("traceId").asText());
        assertEquals("topic must not be empty", call("/t/error?field=topic", null, "LangCode", "en-US").getBody().get("message").asText());

        // With ssdp=true the error is wrapped in a RESPONSE envelope, so code and message sit
        // under RESPONSE/RETURN_DATA rather than at the top.
        ResponseEntity<JsonNode> unexpected = call("/t/error?ssdp=true", null);
        assertEquals(500, unexpected.getStatusCodeValue());
        assertEquals("E1Z00500", unexpected.getBody().at("/RESPONSE/RETURN_CODE").asText());
        assertEquals("UNEXPECTED_ERROR", unexpected.getBody().at("/RESPONSE/RETURN_DATA/code").asText());
        assertEquals("系统错误", unexpected.getBody().at("/RESPONSE/RETURN_DATA/message").asText());
    }

    @Test
    public void relaysDownstreamFeignErrorWithItsStatus() {
        ResponseEntity<JsonNode> relayed = call("/t/relay?accessToken=unknown", null);
        assertEquals(401, relayed.getStatusCodeValue());
        assertEquals("invalid_token", relayed.getBody().get("message").asText());
    }

    /**
     * jjwt's signWith(algorithm, String) takes a Base64-encoded secret, so the raw jwt.signKey
     * property set by StubServers is encoded first.
     */
    private static String signKey() {
        return Base64.getEncoder().encodeToString(System.getProperty("jwt.signKey").getBytes());
    }

    @Test
    public void readsCallerIdentityFromBearerTokens() {
        // Tokens of two clients, portal and mobile, give the same tenant but differ in client id
        // and in the last field, LDAP or OUT.
        String hs = StubServers.userToken("portal", "portal-secret", "zhangsan");
        assertEquals("[\"zhangsan\",\"T001\",\"portal\",\"RIPPLES\",\"LDAP\"]",
                call("/t/identity", null, "Authorization", "Bearer " + hs).getBody().toString());
        String rsa = StubServers.userToken("mobile", "mobile-secret", "lisi");
        assertEquals("[\"lisi\",\"T001\",\"mobile\",\"RIPPLES\",\"OUT\"]",
                call("/t/identity", null, "Authorization", "Bearer " + rsa).getBody().toString());

        // a payload whose Base64url text holds '_'
        String named = Jwts.builder().claim("user_name", "冯伟").signWith(SignatureAlgorithm.HS256, signKey()).compact();
        // The first element of the identity answer is the user name taken from the token payload.
        assertEquals("冯伟", call("/t/identity", null, "Authorization", "Bearer " + named).getBody().get(0).asText());

        // An empty bearer value and a missing Authorization header both give MISSING_VALUE.
        assertEquals("MISSING_VALUE", call("/t/identity", null, "Authorization", "Bearer ").getBody().get("code").asText());
        assertEquals("MISSING_VALUE", call("/t/identity", null).getBody().get("code").asText());
        // The expiry is one second in the past, and getTokenClaims is called directly, where it
        // must throw SESSION_TIMEOUT.
        String expired = Jwts.builder().claim("user_name", "zhangsan").setExpiration(new Date(System.currentTimeMillis() - 1000))
                .signWith(SignatureAlgorithm.HS256, signKey()).compact();
        try {
            BaseContext.getTokenClaims(expired);
            fail();
        } catch (ServiceException e) {
            assertEquals(CommonError.SESSION_TIMEOUT, e.getCode());
        }
    }

    @Test
    public void picksApiVariantByClientVersion() {
        // Client version 1 selects v1, and the server echoes 1 in CR-Server-API-Version; version 3
        // or no header selects v2.
        ResponseEntity<JsonNode> v1 = call("/t/version", null, "CR-Client-API-Version", "1");
        assertEquals("v1", v1.getBody().get(0).asText());
        assertEquals("1", v1.getHeaders().getFirst("CR-Server-API-Version"));
        assertEquals("v2", call("/t/version", null, "CR-Client-API-Version", "3").getBody().get(0).asText());
        assertEquals("v2", call("/t/version", null).getBody().get(0).asText());
        // Version 4 is above every supported level, so the request is refused with 400.
        ResponseEntity<JsonNode> refused = call("/t/version", null, "CR-Client-API-Version", "4");
        assertEquals(400, refused.getStatusCodeValue());
        assertEquals("API_LEVEL_NOT_SUPPORTED", refused.getBody().get("code").asText());
    }

    @Autowired
    private RedisCacheConfiguration redisCacheConfiguration;

    @Test
    public void prefixesCacheKeysWithSetPrefix() {
        // The prefix ripples: applies whatever the cache name, shown here for users.
        assertTrue(redisCacheConfiguration.usePrefix());
        assertEquals("ripples:", redisCacheConfiguration.getKeyPrefixFor("users"));
    }
}
