/*
 * Wraps a 32-byte SHA-256 value with content-based equality and hex output. Its static helpers
 * hash whole arrays, ranges, two arrays in sequence, or a range hashed twice, all through
 * MessageDigest instances from newDigest. sha256 is a separate raw-byte helper that rejects empty
 * input and returns null when the digest fails. The constructor keeps the caller's array and
 * getBytes returns it, so changing that array changes the value, equals and hashCode.
 */
package app.crypto.hash.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import com.google.common.base.Preconditions;

import app.crypto.hash.error.EmptyInputException;
import app.util.hex.HexCodec;

public class Hash256 {
  public static final int BYTE_LENGTH = 32;
  public static final Hash256 ZERO = new Hash256(new byte[BYTE_LENGTH]);

  private final byte[] bytes;

  public Hash256(byte[] bytes) {
    // An array of any other length is rejected with IllegalArgumentException; a null array throws
    // NullPointerException when its length is read.
    Preconditions.checkArgument(bytes.length == BYTE_LENGTH);
    this.bytes = bytes;
  }

  /**
   * 计算SHA-256摘要
   *
   * @param bytesss byte Array
   * @return Sha256 hashed bytes
   */
  public static byte[] sha256(byte[] bytesss) {
    // Null and empty input throw EmptyInputException, so an empty array never reaches the digest.
    if (bytesss == null || bytesss.length == 0) throw new EmptyInputException("args_empty", "args is empty");
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.update(bytesss);
      return md.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only if getting or running the digest threw, so callers must handle null.
    return null;
  }

  public static Hash256 hashOf(byte[] inputBytes) {
    MessageDigest digest = newDigest();
    digest.update(inputBytes, 0, inputBytes.length);
    return new Hash256(digest.digest());
  }

  public static MessageDigest newDigest() {
    try {
      return MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      // A missing SHA-256 provider becomes an unchecked exception here, unlike sha256, which
      // returns null.
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Hash256)) {
      return false;
    }
    Hash256 other = (Hash256) obj;
    return Arrays.equals(bytes, other.bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return HexCodec.bytesToHex(bytes);
  }

  public static Hash256 hashOfRange(byte[] inputBytes, int offset, int length) {
    MessageDigest digest = newDigest();
    digest.update(inputBytes, offset, length);
    return new Hash256(digest.digest());
  }

  public static Hash256 doubleHashOfRange(byte[] inputBytes, int offset, int length) {
    MessageDigest digest = newDigest();
    digest.update(inputBytes, offset, length);
    // digest() resets the MessageDigest, so the next call hashes only the 32-byte first pass,
    // giving SHA-256 of SHA-256 of the range.
    byte[] firstPass = digest.digest();
    return new Hash256(digest.digest(firstPass));
  }

  public static Hash256 hashOfConcat(byte[] inputBytes1, byte[] inputBytes2) {
    MessageDigest digest = newDigest();
    digest.update(inputBytes1, 0, inputBytes1.length);
    // Feeding both arrays into one digest gives the same result as hashing their concatenation.
    digest.update(inputBytes2, 0, inputBytes2.length);
    return new Hash256(digest.digest());
  }

  public byte[] getBytes() {
    return bytes;
  }

  public boolean startsWith(byte[] prefix, int prefixOffset, int length) {
    if (prefix == null || prefixOffset < 0 || length < 0) {
      return false;
    }
    // Fails when the call asks for more bytes than the hash holds or than remain in prefix after
    // prefixOffset; e.g. prefix length 10, offset 4 and length 8 leave only 6, so false. A length
    // of 0 returns true.
    if (bytes.length < length || prefix.length - prefixOffset < length) {
      return false;
    }
    for (int i = 0; i < length; i++) {
      if (bytes[i] != prefix[prefixOffset + i]) {
        return false;
      }
    }
    return true;
  }

  public int getByteLength() {
    return BYTE_LENGTH;
  }
}
