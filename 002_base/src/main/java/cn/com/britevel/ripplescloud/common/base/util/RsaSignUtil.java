package cn.com.britevel.ripplescloud.common.base.util;

import com.ctrip.framework.apollo.ConfigService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Checks the auth server's SHA256withRSA signature over data it serves. The auth server's public
 * verification key (Base64 of its X.509 encoding) comes from the setting jwt.verifyKey.
 */
public class RsaSignUtil {

    public static boolean verify(byte[] data, String sign) throws Exception {
        String verifyKey = ConfigService.getAppConfig().getProperty("jwt.verifyKey", "");
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(verifyKey)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(Base64.getDecoder().decode(sign));
    }
}
