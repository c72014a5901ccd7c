/*
 * Static helpers that read per-request values, namely the bearer user token, the app-token header
 * and the language header, through ThreadLocals, falling back to the current HttpServletRequest's
 * header. They verify the JWT and return single claims as strings. Verification is chosen by the
 * unverified payload's key_version: an empty version or "001" uses the HMAC sign key from
 * JwtConfig, and any other version uses that version's RSA public key. An empty token raises
 * MISSING_VALUE and an expired one raises SESSION_TIMEOUT. A blank token or an absent claim gives
 * "".
 */
package cn.com.britevel.ripplescloud.common.base.context;

import cn.com.britevel.ripplescloud.common.base.config.JwtConfig;
import cn.com.britevel.ripplescloud.common.base.constant.RipplesConstant;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.util.LongTokenUtil;
import cn.com.britevel.ripplescloud.common.base.util.StringUtils;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import com.google.gson.Gson;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jwts;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseContext {

    /**
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(RipplesContext.class);
    /**
     * token
     */
    private static final String ACCESS_TOKEN = "crctoken";

    @Deprecated
    public static String getCRCToken() {
        // Reads the "crctoken" header and gives "" when no request is bound to the thread.
        HttpServletRequest request = ThreadLocals.get(HttpServletRequest.class);
        return request != null ? request.getHeader(ACCESS_TOKEN) : "";
    }

    private static String getToken() {
        // The lookup function reads the Authorization header from the thread's request, or gives
        // "" when there is none.
        String authorization = ThreadLocals.get(RipplesConstant.HEADER_TOKEN, k -> ThreadLocals.get(HttpServletRequest.class) == null ? "":ThreadLocals.get(HttpServletRequest.class).getHeader(k));
        return StringUtils.substringAfter(authorization, RipplesConstant.TOKEN_SPLIT);
    }

    /**
     * The request must not be null. This version reads the header directly and skips ThreadLocals.
     */
    private static String getToken(HttpServletRequest request) {
        String authorization = request.getHeader(RipplesConstant.HEADER_TOKEN);
        return StringUtils.substringAfter(authorization, RipplesConstant.TOKEN_SPLIT);
    }

    public static String getUserCode() {
        String token = getToken();
        String userId = "";
        if (StringUtils.isNotBlank(token)) {
            // getTokenClaims reads the token from the thread again rather than reusing the local
            // value.
            Claims claims = getTokenClaims();
            if (claims == null) {
                return null;
            }
            Object obj = claims.get("user_name");
            if (obj != null) {
                userId = String.valueOf(obj);
            }
        }
        // Logs the user code at info level on every call, including "" when there is no token.
        logger.info("Userid:" + userId);
        return userId;
    }

    public static String getUserCodeByToken(String token) {
        String userId = "";
        if (StringUtils.isNotBlank(token)) {
            Claims claims = getTokenClaims(token);
            if (claims == null) {
                return null;
            }
            Object obj = claims.get("user_name");
            if (obj != null) {
                userId = String.valueOf(obj);
            }
        }
        logger.info("Userid:" + userId);
        return userId;
    }

    /**
     * Parses the thread's bearer token. Only expiry is turned into SESSION_TIMEOUT, so a bad
     * signature or a malformed token passes its jjwt exception to the caller.
     */
    public static Claims getTokenClaims() {
        String token = getToken();
        Claims claims = null;
        try {
            if (StringUtils.isEmpty(token)) {
                throw Errors.wrap(CommonError.MISSING_VALUE);
            }

            // Example: a payload with key_version "002" is checked with RSA, while a missing
            // version or "001" is checked with HMAC. getKeyVersion decodes the payload each time
            // it is called here.
            if (!getKeyVersion(token).isEmpty() && !getKeyVersion(token).equals("001")) {
                claims = Jwts.parser().setSigningKey(getPublicKey(token)).parseClaimsJws(token).getBody();
            } else {
                // jjwt's String overload treats its argument as Base64-encoded key bytes, so the
                // raw sign key is encoded first.
                String key = Base64.getEncoder().encodeToString(JwtConfig.getSignKey().getBytes());
                claims = Jwts.parser().setSigningKey(key).parseClaimsJws(token).getBody();
            }
            return claims;
        } catch (ExpiredJwtException ex) {
            throw Errors.wrap(CommonError.SESSION_TIMEOUT);
        }
    }

    /**
     * Does the same as the no-argument version, but on a token the caller supplies, which need not
     * carry the "Bearer " prefix.
     */
    public static Claims getTokenClaims(String token) {
        Claims claims = null;
        try {
            if (StringUtils.isEmpty(token)) {
                throw Errors.wrap(CommonError.MISSING_VALUE);
            }

            if (!getKeyVersion(token).isEmpty() && !getKeyVersion(token).equals("001")) {
                claims = Jwts.parser().setSigningKey(getPublicKey(token)).parseClaimsJws(token).getBody();
            } else {
                String key = Base64.getEncoder().encodeToString(JwtConfig.getSignKey().getBytes());
                claims = Jwts.parser().setSigningKey(key).parseClaimsJws(token).getBody();
            }
            return claims;
        } catch (ExpiredJwtException ex) {
            throw Errors.wrap(CommonError.SESSION_TIMEOUT);
        }
    }

    /**
     * Reads the claim from the given request's Authorization header instead of the thread-bound
     * request.
     */
    public static String getClaimsData(String name, HttpServletRequest request) {
        String token = getToken(request);
        String data = "";
        if (StringUtils.isNotBlank(token)) {
            Claims claims = getTokenClaims(token);
            if (claims == null) {
                return null;
            }
            Object obj = claims.get(name);
            if (obj != null) {
                data = String.valueOf(obj);
            }
        }
        return data;
    }

    public static String getClaimsData(String name) {
        String token = getToken();
        String data = "";
        if (StringUtils.isNotBlank(token)) {
            Claims claims = getTokenClaims();
            if (claims == null) {
                return null;
            }
            Object obj = claims.get(name);
            if (obj != null) {
                data = String.valueOf(obj);
            }
        }
        return data;
    }

    /**
     * Reads key_version without checking the signature. It splits on dots and URL-Base64-decodes
     * the second segment (the payload) as JSON. A token with fewer than two segments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String getKeyVersion(String token) {
        String[] tokens = token.split("\\.");
        token = new String(Base64.getUrlDecoder().decode(tokens[1]));
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map = gson.fromJson(token, map.getClass());
        if (map.get("key_version") != null) {
            // Gson reads JSON numbers as Double, so a numeric 2 becomes "2.0", which is not "001"
            // and so selects RSA.
            return map.get("key_version").toString();
        }
        return "";
    }

    private static PublicKey getPublicKey(String token) {
        try {
            // Decodes the public key that JwtConfig holds for this key version as X.509 DER and
            // builds an RSA key from it. On any failure it prints the stack trace and returns
            // null.
            byte[] prepared = Base64.getDecoder().decode(JwtConfig.getInstance(getKeyVersion(token), "").getPubKey());
            X509EncodedKeySpec spec = new X509EncodedKeySpec(prepared);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePublic(spec);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The app token is used as the raw header value, with no "Bearer " prefix removed.
     */
    public static String getAppData(String name) {
        String token = getApplicationToken();
        String data = "";
        if (StringUtils.isNotBlank(token)) {
            Claims claims = getTokenClaims(token);
            if (claims == null) {
                return null;
            }
            Object obj = claims.get(name);
            if (obj != null) {
                data = String.valueOf(obj);
            }
        }
        return data;
    }

    public static String getLanguage() {
        String langCode = ThreadLocals.get(RipplesConstant.HEADER_LANGCODE, k -> ThreadLocals.get(HttpServletRequest.class) == null ? "" : ThreadLocals.get(HttpServletRequest.class).getHeader(k));
        // Falls back to zh-CN when the LangCode header is missing or empty.
        return StringUtils.isEmpty(langCode) ? RipplesConstant.LANG_ZH_CN : langCode;
    }

    public static String getUserTenantCode() {
        // The isEmpty check also turns the null that getClaimsData can return into "".
        String tenantId = getClaimsData("tenant_code");
        return StringUtils.isEmpty(tenantId) ? "" : tenantId;
    }

    public static String getUserTenantCode(HttpServletRequest request) {
        String tenantId = getClaimsData("tenant_code", request);
        return StringUtils.isEmpty(tenantId) ? "" : tenantId;
    }

    public static String getApplicationCode() {
        String client_id = getClaimsData("client_id");
        return StringUtils.isEmpty(client_id) ? "" : client_id;
    }

    public static String getApplicationCodeByApptoken() {
        String client_id = getAppData("client_id");
        return StringUtils.isEmpty(client_id) ? "" : client_id;
    }

    public static String getApplicationTenantId() {
        // Reads the same tenant_code claim of the user token as getUserTenantCode.
        String tenantId = getClaimsData("tenant_code");
        return StringUtils.isEmpty(tenantId) ? "" : tenantId;
    }

    public static String getProductCode() {
        String prod_code = getClaimsData("prod_code");
        return StringUtils.isEmpty(prod_code) ? "" : prod_code;
    }

    public static String getProductCodeByApptoken() {
        String prod_code = getAppData("prod_code");
        return StringUtils.isEmpty(prod_code) ? "" : prod_code;
    }

    public static String getUserRepository() {
        String data = getClaimsData("user_repository");
        return StringUtils.isEmpty(data) ? "" : data;
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getApplicationToken() {
        return ThreadLocals.get(RipplesConstant.HEADER_APPLICATION_TOKEN, k -> ThreadLocals.get(HttpServletRequest.class) == null ? "" : ThreadLocals.get(HttpServletRequest.class).getHeader(k));
    }

    public static String getLongToken() {
        // Passes the current bearer token, without its prefix, to LongTokenUtil.
        return LongTokenUtil.getLongTokenKey(getUserToken());
    }


    public static String getTokenByLongToken(String longToken) {
        return LongTokenUtil.getAccessToken(longToken);
    }
}
