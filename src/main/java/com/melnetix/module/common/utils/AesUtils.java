package com.melnetix.module.common.utils;


import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesUtils {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static String defaultText = "";
    public static final String UTF8_CHARSET_NAME = "utf-8";
    static {
        // Both methods request the "BC" provider by name, so without this registration
        // Cipher.getInstance throws NoSuchProviderException.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * AES CBC PKCS7Padding decryption of an encoded ciphertext.
     *
     * @param ciphertext encoded ciphertext
     * @param keyBytes AES key
     * @param iv initialization vector
     * @return the decrypted UTF-8 text
     * @throws Exception if decoding or decryption fails
     */
    public static String decrypt(String ciphertext, byte[] keyBytes, byte[] iv) throws Exception {
        byte[] input = Base64Utils2.decodeBase64ToBytes(ciphertext);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
        // CBC needs a 16-byte IV and the key must be 16, 24 or 32 bytes, or init throws.
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, ALGORITHM), ivSpec);
        // A wrong key or a ciphertext whose length is not a multiple of 16 usually throws here
        // instead of returning text.
        byte[] result = cipher.doFinal(input);
        return new String(result, UTF8_CHARSET_NAME);
    }

    /**
     * AES (CBC+PKCS7Padding) encryption of UTF-8 text.
     *
     * @param plaintext text to encrypt
     * @param keyBytes AES key
     * @param iv initialization vector
     * @return the encoded ciphertext
     * @throws Exception if encryption fails
     */
    public static String encrypt(String plaintext, byte[] keyBytes, byte[] iv) throws Exception {
        byte[] input = plaintext.getBytes(UTF8_CHARSET_NAME);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, ALGORITHM), ivSpec);
        // Output is whole 16-byte blocks: 5 bytes of text become 16, and exactly 16 become 32
        // because a full padding block is added.
        String encrypted = new String(Base64Utils2.encodeBase64(cipher.doFinal(input)));
        return encrypted;
    }
}
