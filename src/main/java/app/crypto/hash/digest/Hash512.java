/*
 * Holds a 64-byte SHA-512 value with content equality, hex output and a total order. hashOf builds
 * one from a whole array and turns a missing SHA-512 provider into an unchecked exception.
 */
package app.crypto.hash.digest;

import com.google.common.primitives.Ints;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import com.google.common.base.Preconditions;

import app.util.hex.HexCodec;

public class Hash512 implements Comparable<Hash512> {
  public static final int BYTE_LENGTH = 64;

  public static final Hash512 ZERO = new Hash512(new byte[BYTE_LENGTH]);

  private final byte[] bytes;

  public Hash512(byte[] bytes) {
    // Rejects any array that is not exactly 64 bytes and keeps the given array itself, so later
    // changes to it show through getBytes, equals and hashCode.
    Preconditions.checkArgument(bytes.length == BYTE_LENGTH);
    this.bytes = bytes;
  }

  public static Hash512 hashOf(byte[] inputBytes) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA-512");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
    digest.update(inputBytes, 0, inputBytes.length);
    return new Hash512(digest.digest());
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Hash512)) {
      return false;
    }
    Hash512 other = (Hash512) obj;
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

  private Hash512(byte[] b, int offset) {
    bytes = new byte[64];
    // Unlike the public constructor, this copies 64 bytes starting at offset, so b needs at least
    // offset + 64 bytes.
    System.arraycopy(b, offset, bytes, 0, 64);
  }

  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public int compareTo(Hash512 other) {
    for (int i = 0; i < 64; i++) {
      // Bytes compare as signed values, so 0x80 (-128) sorts before 0x00 and 0x7F; the first
      // differing byte decides the order.
      int d = Ints.compare(bytes[i], other.bytes[i]);
      if (d != 0) {
        return d;
      }
    }
    return 0;
  }
}
