// Stand-in for the OAuth auth server (a sign-in service).
package stubs;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Plain stand-in for the OAuth auth server (a sign-in service), with the paths the project calls.
 * Its clients (table authClient) and users (table user) come from data.json. /oauth/authorize
 * hands out a one-time code for a known user without a sign-in page. Access tokens are JWTs with
 * the claims BaseContext reads: HS256 with jwt.signKey for a client of key version 001, else RS256
 * with claim key_version, whose public key /oauthCustom/signKey serves signed with the private key
 * auth-sign.key (its public half, auth-verify.pub, is what the services are given as jwt.verifyKey).
 */
@RestController
public class AuthServerStub {

    private static final int EXPIRES_IN = 1800;

    private final Store store;

    private final String signKey;

    private final PrivateKey authSignKey;

    private final Map<String, KeyPair> tokenKeys = new ConcurrentHashMap<>();

    /** What a code, an access token, a refresh token or a long token key stands for: a user's session. */
    private final Map<String, Map<String, Object>> grants = new ConcurrentHashMap<>();

    public AuthServerStub(Store store, @Value("${jwt.signKey}") String signKey) throws IOException, GeneralSecurityException {
        this.store = store;
        this.signKey = signKey;
        String key = StreamUtils.copyToString(AuthServerStub.class.getResourceAsStream("/auth-sign.key"), StandardCharsets.US_ASCII);
        authSignKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key.trim())));
    }

    /**
     * OAuth 2.0's authorization endpoint takes response_type, redirect_uri and state, and answers
     * by redirecting to the client's redirect URI with the code. This stub reads none of those and
     * returns the code in a JSON body.
     */
    @GetMapping("/oauth/authorize")
    public Map<String, Object> authorize(@RequestParam("client_id") String clientId, @RequestParam("user_name") String userName) {
        Map<String, Object> user = store.findOne("user", Store.of("account", userName));
        if (store.findOne("authClient", Store.of("clientId", clientId)) == null || user == null) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "unknown client or user");
        }
        String code = UUID.randomUUID().toString().substring(0, 8);
        // OAuth 2.0 requires a code to expire shortly after it is issued; here a code stays valid
        // in memory until it is exchanged.
        grants.put("code:" + code, Store.of("clientId", clientId, "user", user));
        return Store.of("code", code);
    }

    @PostMapping("/oauth/token")
    public Map<String, Object> token(@RequestParam("grant_type") String grantType, @RequestParam("client_id") String clientId,
            @RequestParam("client_secret") String clientSecret, @RequestParam(value = "code", required = false) String code,
            @RequestParam(value = "refresh_token", required = false) String refreshToken) throws GeneralSecurityException {
        Map<String, Object> client = client(clientId, clientSecret);
        Map<String, Object> session = null;
        if ("authorization_code".equals(grantType)) {
            Map<String, Object> grant = grants.remove("code:" + code);
            session = grant == null ? null : Store.of("clientId", grant.get("clientId"), "user", grant.get("user"),
                    "refresh_token", UUID.randomUUID().toString());
        } else if ("refresh_token".equals(grantType)) {
            session = grants.get("refresh:" + refreshToken);
        }
        // An unknown grant_type also ends up here and gets invalid_grant, where OAuth 2.0 answers
        // unsupported_grant_type. The error comes back as a Spring error response, not as OAuth's
        // JSON object with an error field.
        if (session == null || !clientId.equals(session.get("clientId"))) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "invalid_grant");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) session.get("user");
        grants.remove("access:" + session.get("access_token"));
        session.put("access_token", accessToken(client, user));
        grants.put("access:" + session.get("access_token"), session);
        grants.put("refresh:" + session.get("refresh_token"), session);
        return Store.of("access_token", session.get("access_token"), "refresh_token", session.get("refresh_token"),
                "token_type", "bearer", "expires_in", EXPIRES_IN, "prod_code", client.get("prodCode"),
                "user_repository", client.get("userRepository"));
    }

    @PostMapping("/oauthCustom/removeAccessToken")
    public Map<String, Object> removeAccessToken(@RequestParam("accessToken") String accessToken,
            @RequestParam("client_id") String clientId, @RequestParam("client_secret") String clientSecret) {
        client(clientId, clientSecret);
        Map<String, Object> session = grants.remove("access:" + accessToken);
        if (session != null) {
            grants.values().removeIf(grant -> grant == session);
        }
        return Store.of("retCode", session == null ? "0" : "1");
    }

    @GetMapping("/oauthCustom/signKey")
    public String signKey(@RequestParam("version") String version, @RequestParam(value = "clientId", required = false) String clientId)
            throws GeneralSecurityException {
        String publicKey = Base64.getEncoder().encodeToString(tokenKey(version).getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(authSignKey);
        signature.update(publicKey.getBytes());
        return version + "," + publicKey + "," + Base64.getEncoder().encodeToString(signature.sign());
    }

    @GetMapping("/oauthCustom/getLongTokenKey")
    public Map<String, Object> getLongTokenKey(@RequestParam("accessToken") String accessToken) {
        Map<String, Object> session = grants.get("access:" + accessToken);
        if (session == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "invalid_token");
        }
        String longTokenKey = UUID.randomUUID().toString().replace("-", "");
        grants.put("long:" + longTokenKey, session);
        return Store.of("longTokenKey", longTokenKey);
    }

    /** A new access token of the session the key was given for, as long as that session lives. */
    @GetMapping("/oauthCustom/getUserTokenByLongTokenKey")
    @SuppressWarnings("unchecked")
    public Map<String, Object> getUserTokenByLongTokenKey(@RequestParam("longTokenKey") String longTokenKey)
            throws GeneralSecurityException {
        Map<String, Object> session = grants.get("long:" + longTokenKey);
        if (session == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "invalid_token");
        }
        Map<String, Object> client = store.findOne("authClient", Store.of("clientId", session.get("clientId")));
        String token = accessToken(client, (Map<String, Object>) session.get("user"));
        grants.put("access:" + token, session);
        return Store.of("access_token", token, "expires_in", EXPIRES_IN);
    }

    private Map<String, Object> client(String clientId, String clientSecret) {
        Map<String, Object> client = store.findOne("authClient", Store.of("clientId", clientId, "clientSecret", clientSecret));
        if (client == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "invalid_client");
        }
        return client;
    }

    private KeyPair tokenKey(String version) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return tokenKeys.computeIfAbsent(version, v -> generator.generateKeyPair());
    }

    private String accessToken(Map<String, Object> client, Map<String, Object> user) throws GeneralSecurityException {
        JwtBuilder jwt = Jwts.builder()
                .setId(UUID.randomUUID().toString())
                .claim("user_name", user.get("account"))
                .claim("tenant_code", user.get("tenantCode"))
                .claim("client_id", client.get("clientId"))
                .claim("prod_code", client.get("prodCode"))
                .claim("user_repository", client.get("userRepository"))
                .setExpiration(new Date(System.currentTimeMillis() + EXPIRES_IN * 1000L));
        String keyVersion = (String) client.getOrDefault("keyVersion", "001");
        if ("001".equals(keyVersion)) {
            return jwt.signWith(SignatureAlgorithm.HS256, Base64.getEncoder().encodeToString(signKey.getBytes())).compact();
        }
        return jwt.claim("key_version", keyVersion).signWith(SignatureAlgorithm.RS256, tokenKey(keyVersion).getPrivate()).compact();
    }
}
