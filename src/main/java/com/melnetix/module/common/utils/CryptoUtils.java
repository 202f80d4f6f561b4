/*
 * Derives and checks password hashes with PBKDF2-HMAC-SHA1 at 100 iterations, giving a 32-byte key
 * written as 64 hex characters. generateSalt makes 16 random bytes as 32 hex characters, and
 * verifyPassword expects a stored string laid out as that salt followed by deriveKey's output.
 */
package com.melnetix.module.common.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.util.encoders.Hex;

public class CryptoUtils {

    public final static String ALGORITHM = "PBKDF2WithHmacSHA1";
    public final static int KEY_BYTES_LENGTH = 32;
    public final static int HEX_HASH_LENGTH = 64;
    public final static int ITERATIONS = 100;

    public static String deriveKey(String password,String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] saltBytes = Hex.decode(salt);
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, ITERATIONS, KEY_BYTES_LENGTH * 8);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
        byte[] hash = factory.generateSecret(spec).getEncoded();
        return Hex.toHexString(hash);
    }

    public static boolean verifyPassword(String password,String hexHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The first 32 hex characters are the salt and the rest the hash, so a 96-character value
        // splits as 32 plus 64; a string shorter than 32 characters makes substring throw.
        String truePassword = deriveKey(password,hexHash.substring(0,32));
        String currentPassword = hexHash.substring(32,hexHash.length());
        return truePassword.equals(currentPassword);
    }

    public static String generateSalt() throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        // 16 bytes of salt
        return Hex.toHexString(salt);
    }
}
