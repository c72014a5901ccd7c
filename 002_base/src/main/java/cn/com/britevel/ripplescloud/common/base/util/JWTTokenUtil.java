/*
 * Builds HS256-signed JWTs carrying the user name, issue time, expiry and optionally a tenant
 * code. The full method takes the lifetime in milliseconds. The one-argument form builds a bare
 * user from the name and uses the default lifetime.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import cn.com.britevel.ripplescloud.common.base.config.JwtConfig;
import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Base64;
import java.util.Date;

/**
 * Makes the tokens that BaseContext reads: signed with jwt.signKey, as BaseContext checks them.
 */
public class JWTTokenUtil {

    /**
     * Thirty minutes: 1000 × 60 × 30 = 1,800,000 ms.
     */
    private static final long DEFAULT_TTL_MILLIS = 1000 * 60 * 30L;

    public static String createJWTToken(UserBasicVo user, String tenantCode, long ttlMillis) {
        // jjwt's signWith(algorithm, String) reads the string as Base64, so the raw sign key is
        // encoded first.
        String key = Base64.getEncoder().encodeToString(JwtConfig.getSignKey().getBytes());
        JwtBuilder builder = Jwts.builder()
                .claim("user_name", user.getUserName())
                .setIssuedAt(new Date())
                .setExpiration(new Date(System.currentTimeMillis() + ttlMillis))
                .signWith(SignatureAlgorithm.HS256, key);
        // A null tenant code leaves the claim out instead of storing null.
        if (tenantCode != null) {
            builder.claim("tenant_code", tenantCode);
        }
        return builder.compact();
    }

    public static String createJWTToken(String userName) {
        UserBasicVo user = new UserBasicVo();
        user.setUserName(userName);
        return createJWTToken(user, null, DEFAULT_TTL_MILLIS);
    }
}
