/*
 * Static RSA helpers whose keys are passed as text encoded by ByteEncoder. Public keys are parsed
 * as X.509 and private keys as PKCS#8. Signing and verifying use SHA-256 with RSA over the UTF-8
 * bytes of the content, and encryption uses PKCS#1 v1.5 padding. Failures are printed rather than
 * thrown: `sign` and the cipher helpers return null, and `verify` returns false.
 */
package exchange.signing;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    private static String algorithm = "RSA";
    /**
     * Used only when generating a key pair; keys passed in from outside may have any size.
     */
    private static final int KEY_SIZE = 1024;
    private static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * All members are static, so the class cannot be instantiated.
     */
    private RsaUtil() {

    }

    /**
     * Both keys are returned in their standard encoded forms (X.509 public, PKCS#8 private),
     * text-encoded, which matches what the two parse methods expect.
     */
    private static KeyPairHolder generateKeyPair() throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm);
        keyPairGenerator.initialize(KEY_SIZE);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        PublicKey publicKey = keyPair.getPublic();
        String pbs = ByteEncoder.encoder().encodeToString(publicKey.getEncoded());
        PrivateKey privateKey = keyPair.getPrivate();
        String priv = ByteEncoder.encoder().encodeToString(privateKey.getEncoded());
        KeyPairHolder keyPairHolder = new KeyPairHolder();
        keyPairHolder.setPrivateKey(priv);
        keyPairHolder.setPublicKey(pbs);
        return keyPairHolder;
    }

    private static PublicKey parsePublicKey(String publicKeyBase64) throws Exception {
        // The Base64 text is decoded as bytes of the string in the platform charset.
        KeySpec keySpec = new X509EncodedKeySpec(ByteEncoder.decoder().decode(publicKeyBase64.getBytes()));
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);

    }

    public static String sign(String content, String privateKey) {
        try {
            // A key that fails to parse leaves priKey null, and the resulting exception lands in
            // the catch below, so the method returns null.
            PrivateKey priKey = parsePrivateKey(privateKey);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            // The signature bytes are text-encoded and then read back as a String.
            return new String(ByteEncoder.encoder().encode(signed));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String encryptWithPublicKey(String clearText, String publicKeyBase64) {
        try {
            PublicKey publicKey = parsePublicKey(publicKeyBase64);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding one block holds at most the key length in bytes minus 11,
            // for example 117 bytes for a 1024-bit key; longer text fails and yields null.
            byte[] enBytes = cipher.doFinal(clearText.getBytes());
            return new String(ByteEncoder.encoder().encode(enBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static PrivateKey parsePrivateKey(String privateKeyBase64) {
        // Decoding happens before the try, so an exception from decoding is not caught here but by
        // the calling method.
        KeySpec keySpec = new PKCS8EncodedKeySpec(ByteEncoder.decoder().decode(privateKeyBase64));
        PrivateKey privateKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return privateKey;
    }

    public static String decryptWithPrivateKey(String encryptedBase64, String privateKetBase64) {
        try {
            PrivateKey privateKey = parsePrivateKey(privateKetBase64);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] deBytes = cipher.doFinal(ByteEncoder.decoder().decode(encryptedBase64.getBytes()));
            // Decrypted bytes are read with the platform default charset.
            return new String(deBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean verify(String content, String sign, String publicKey) {
        try {
            PublicKey pubKey = parsePublicKey(publicKey);

            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(pubKey);
            signature.update(content.getBytes("UTF-8"));

            // Any failure, including an undecodable signature or an unparsable key, makes the
            // method return false rather than throw.
            return signature.verify(ByteEncoder.decoder().decode(sign));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Holds the two text-encoded keys produced by generateKeyPair.
     */
    private static class KeyPairHolder {

        private String publicKey;
        private String privateKey;

        public String getPrivateKey() {
            return privateKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

}
