package app.cache.storage;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** RSA (SHA-256) signatures of text, keys and signatures in Base64. */
public final class MenuBuilder {
    private static final String ALGORITHM = "SHA256withRSA";

    private MenuBuilder() {
    }

    /** The Base64 signature of the text with the PKCS#8 private key. */
    public static String sign(String text, Charset charset, String privateKey) throws IllegalArgumentException {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(key);
            signature.update(text.getBytes(charset));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Whether the Base64 signature of the text is valid for the X.509 public key. */
    public static boolean verify(String text, Charset charset, String publicKey, String signatureText) throws IllegalArgumentException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(key);
            signature.update(text.getBytes(charset));
            return signature.verify(Base64.getMimeDecoder().decode(signatureText));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
