/*
 * Computes HMAC-SHA256 and HMAC-SHA512 by hand on top of MessageDigest. Each public method gets a
 * fresh digest for its algorithm and passes its block size to hmac. hmac brings the key to exactly
 * one block, builds the inner and outer padded keys, and hashes twice through the same digest
 * object.
 */
package app.crypto.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hmac {
  private static final String SHA256_NAME = "SHA-256";
  private static final String SHA512_NAME = "SHA-512";
  private static final int SHA256_BLOCK_SIZE = 64;
  private static final int SHA512_BLOCK_SIZE = 128;

  public static byte[] hmacSha256(byte[] key, byte[] message) {
    MessageDigest sha256;
    try {
      sha256 = MessageDigest.getInstance(SHA256_NAME);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }

    return hmac(sha256, SHA256_BLOCK_SIZE, key, message);
  }

  public static byte[] hmacSha512(byte[] key, byte[] message) {
    MessageDigest sha512;
    try {
      sha512 = MessageDigest.getInstance(SHA512_NAME);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }

    return hmac(sha512, SHA512_BLOCK_SIZE, key, message);
  }

  private static byte[] hmac(MessageDigest digest, int blockSize, byte[] key, byte[] message) {
    // A key longer than one block is first replaced by its hash; a 100-byte key with SHA-256
    // becomes 32 bytes, which the next step then pads.
    if (key.length > blockSize) {
      key = digest(digest, key);
    }
    // A shorter key is right-padded with zero bytes, e.g. a 20-byte key gets 44 zeros for
    // SHA-256's 64-byte block; a key of exactly block size is used as is.
    if (key.length < blockSize) {
      byte[] tmp = new byte[blockSize];
      System.arraycopy(key, 0, tmp, 0, key.length);
      key = tmp;
    }

    byte[] o_key_pad = new byte[blockSize];
    for (int i = 0; i < blockSize; i++) {
      o_key_pad[i] = (byte) (key[i] ^ (byte) 0x5C);
    }

    byte[] i_key_pad = new byte[blockSize];
    for (int i = 0; i < blockSize; i++) {
      i_key_pad[i] = (byte) (key[i] ^ (byte) 0x36);
    }

    // H(K XOR opad, H(K XOR ipad, text))
    return digestPair(digest, o_key_pad, digestPair(digest, i_key_pad, message));
  }

  private static byte[] digest(MessageDigest digest, byte[] message) {
    digest.reset();
    digest.update(message, 0, message.length);
    return digest.digest();
  }

  private static byte[] digestPair(MessageDigest digest, byte[] message1, byte[] message2) {
    // The reset matters because the same MessageDigest is reused. The inner digestPair finishes
    // before the outer one starts, since Java evaluates arguments first.
    digest.reset();
    digest.update(message1, 0, message1.length);
    digest.update(message2, 0, message2.length);
    return digest.digest();
  }
}
