/*
 * Builds a little-endian byte buffer that grows as values are appended, and acts as the sink that
 * packers write themselves into. Each put first makes room with ensureCapacity and then advances
 * the shared index, which marks both the current length and the next free slot. Collections and
 * strings go out as a 4-byte count followed by their contents.
 */
package com.melnetix.module.common.bean.solana;

import java.math.BigInteger;
import java.util.Collection;

public class SolanaByteWriter implements SolanaType.Writer {

  private byte []_buf;
  private int _index;

  public SolanaByteWriter(int capacity) {
    _buf = new byte[capacity];
    _index = 0;
  }

  /**
   * Wraps the given array without copying and starts writing after its last byte, so new data is
   * appended. The first write then replaces _buf with a larger copy.
   */
  public SolanaByteWriter(byte[] bytes) {
    _buf = bytes;
    _index = bytes.length;
  }

  private void ensureCapacity(int length) {
    if (_buf.length - _index < length) {
      // Example: a 4-byte buffer holding 3 bytes that gets a 4-byte write grows to 4*2+4 = 12
      // bytes. Adding the length also covers a start at zero capacity.
      byte [] newBuf = new byte[_buf.length * 2 + length];
      System.arraycopy(_buf, 0, newBuf, 0, _index);
      _buf = newBuf;
    }
  }

  /**
   * Returns a new array and leaves the input unchanged.
   */
  public static byte[] reverseBytes(byte[] bytesToReverse) {
    byte[] reversed = new byte[bytesToReverse.length];
    for(int i = 0; i < bytesToReverse.length; i++) {
      reversed[i] = bytesToReverse[bytesToReverse.length - 1 - i];
    }
    return reversed;
  }

  @Override
  public int length() {
    return _index;
  }

  @Override
  public void put(byte b) {
    ensureCapacity(1);
    _buf[_index++] = b;
  }

  @Override
  public void putBytes(byte[] bytes) {
    ensureCapacity(bytes.length);
    System.arraycopy(bytes, 0, _buf, _index, bytes.length);
    _index += bytes.length;
  }

  public void putBytes(byte[] bytes, int offset, int length) {
    ensureCapacity(length);
    System.arraycopy(bytes, offset, _buf, _index, length);
    _index += length;
  }

  @Override
  public void putCollection(Collection<? extends SolanaType.Packer> packers) {
    if (packers == null) {
      putIntLE(0);
    } else {
      putIntLE(packers.size());
      for (SolanaType.Packer packer : packers) {
        packer.pack(this);
      }
    }
  }

  @Override
  public void putIntLE(int val) {
    ensureCapacity(4);
    _buf[_index++] = (byte) (val & 0xff);
    _buf[_index++] = (byte) ((val >> 8) & 0xff);
    _buf[_index++] = (byte) ((val >> 16) & 0xff);
    _buf[_index++] = (byte) ((val >> 24) & 0xff);
  }

  @Override
  public void putLongLE(long val) {
    ensureCapacity(8);
    _buf[_index++] = (byte) (val & 0xff);
    _buf[_index++] = (byte) ((val >> 8) & 0xff);
    _buf[_index++] = (byte) ((val >> 16) & 0xff);
    _buf[_index++] = (byte) ((val >> 24) & 0xff);
    _buf[_index++] = (byte) ((val >> 32) & 0xff);
    _buf[_index++] = (byte) ((val >> 40) & 0xff);
    _buf[_index++] = (byte) ((val >> 48) & 0xff);
    _buf[_index++] = (byte) ((val >> 56) & 0xff);
  }

  @Override
  public void putString(String val) {
    if (val == null) {
      putIntLE(0);
    } else {
      // Converts with the platform default charset, and the prefix counts bytes, not characters.
      final byte []bytes = val.getBytes();
      putIntLE(bytes.length);
      if (bytes.length > 0) {
        putBytes(bytes);
      }
    }
  }


  @Override
  public void putUInt128LE(BigInteger val) {
    // toByteArray gives two's-complement big-endian bytes, with a leading zero sign byte when the
    // top bit is set. Values of 2 to the 127 or more therefore take 17 bytes and are rejected.
    byte[] bigEndian = val.toByteArray();
    if (bigEndian.length > 16) {
      throw new RuntimeException("Input too large to encode into a uint64");
    } else {
      ensureCapacity(16);
      byte[] littleEndian = reverseBytes(bigEndian);
      for ( byte b : littleEndian ) {
        _buf[_index++] = b;
      }
      // Example: 256 gives {0x01, 0x00}, which reverses to {0x00, 0x01}, and then 14 zero bytes
      // fill out the 16.
      if (littleEndian.length < 16) {
        for (int i =0; i < 16 - littleEndian.length; i++) {
          _buf[_index++] = 0;
        }
      }
    }
  }

  @Override
  public void putUInt16LE(int val) {
    ensureCapacity(2);
    _buf[_index++] = (byte) (val & 0xff);
    _buf[_index++] = (byte) ((val >> 8) & 0xff);
  }

  @Override
  public void putUInt8LE(short val) {
    ensureCapacity(1);
    _buf[_index++] = (byte) (val & 0xff);
  }

  // 7 bits per byte, the high bit marks that more bytes follow
  @Override
  public void putVariableUInt(long val) {
    long rem = val;
    do {
      // Example: 300 writes 0xAC (its low 7 bits, 0x2C, plus the continue bit) and then 0x02. Zero
      // still writes one 0x00 byte, because the loop body always runs once.
      long elem = rem & 0x7f;
      rem = rem >> 7;
      elem = (int) elem | ( (rem > 0 ? 1 : 0) <<7);
      put((byte)elem);
    } while (rem != 0);
  }

  @Override
  public byte[] toBytes() {
    // Copies only the written prefix, so later writes leave a returned array untouched.
    byte []bytes = new byte[_index];
    System.arraycopy(_buf, 0,
        bytes, 0, _index);
    return bytes;
  }
}
