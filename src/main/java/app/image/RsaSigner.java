/*
 * Produces a Base64 RSA signature of a string. It decodes a Base64 PKCS#8 private key, signs the
 * payload's UTF-8 bytes with SHA-256 or SHA-1 according to the flag, and Base64-encodes the
 * result. Any failure, such as a bad key, an unavailable algorithm or a null payload, is printed
 * and yields null, so callers must check for null.
 */
package app.image;

import app.codec.Base64Codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    public static String sign(String payload, String privateKey, boolean useSHA256) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(signatureAlgorithm(useSHA256));
            signature.initSign(priKey);
            signature.update(payload.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the flag to the Java security algorithm name passed to Signature.getInstance.
     */
    public static String signatureAlgorithm(boolean useSHA256) {
        if (useSHA256) {
            return "SHA256WithRSA";
        } else {
            return "SHA1WithRSA";
        }
    }

}
