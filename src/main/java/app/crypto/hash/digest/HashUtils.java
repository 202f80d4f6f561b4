/*
 * Static SHA-256 and HMAC-SHA256 helpers built on the JDK's MessageDigest and Mac. Both digest
 * methods throw EmptyArgsException for null or empty input. All three return null instead of
 * throwing when the JDK call fails with an exception they catch.
 */
package app.crypto.hash.digest;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.util.hex.EmptyArgsException;

public class HashUtils {

  public static final String SHA256_NAME = "SHA-256";

  /**
   * 计算字符串（UTF-8）的SHA-256摘要
   *
   * @param str String
   * @return Sha256 hashed bytes
   */
  public static byte[] sha256(String str) {
    if (str == null || str.length() == 0) throw new EmptyArgsException("args_empty", "args is empty");
    try {
      MessageDigest md = MessageDigest.getInstance(SHA256_NAME);
      // The string is encoded as UTF-8 explicitly, so the result does not depend on the platform
      // charset; the emptiness check counts characters before encoding.
      md.update(str.getBytes("utf8"));
      return md.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 计算SHA-256摘要
   *
   * @param bytesss byte Array
   * @return Sha256 hashed bytes
   */
  public static byte[] sha256(byte[] bytesss) {
    if (bytesss == null || bytesss.length == 0) throw new EmptyArgsException("args_empty", "args is empty");
    try {
      MessageDigest md = MessageDigest.getInstance(SHA256_NAME);
      md.update(bytesss);
      return md.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Takes the message first and the key second, the reverse of Hmac.hmacSha256(key, message);
   * swapping the arguments gives a different MAC and raises no error.
   */
  public static byte[] hmacSha256(byte[] msg, byte[] pwd) {
    try {
      // An empty pwd makes SecretKeySpec throw IllegalArgumentException, which is not caught here.
      SecretKeySpec aesKey = new SecretKeySpec(pwd, "HmacSHA256");
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(aesKey);
      return mac.doFinal(msg);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    }
    return null;
  }
}
