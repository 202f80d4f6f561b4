/*
 * Append-only byte buffer. Each write method copies bytes in at lastIndex and returns this for
 * chaining, and serialize or toString give back only what has been written so far.
 */
package com.melnetix.module.common.bean.socket;

import org.bouncycastle.util.encoders.Hex;

/**
 * EOS 交易处理
 */

public class ByteSerializer {
    private byte[] bytes;
    private int lastIndex = 0;

    public ByteSerializer() {
        this(0);
    }

    public ByteSerializer(int capacity) {
        bytes = new byte[capacity];
    }


    public static ByteSerializer create() {
        return new ByteSerializer();
    }

    /**
     * Grows to exactly the needed size, not in larger steps, so with the default capacity 0 every
     * write reallocates. For example, writing 3 bytes and then 2 bytes gives arrays of length 3
     * and then 5.
     */
    private void ensureCapacity(int numOfBytes) {
        if (bytes.length < lastIndex + numOfBytes) {
            byte[] newBytes = new byte[lastIndex + numOfBytes];
            System.arraycopy(bytes, 0, newBytes, 0, bytes.length);

            bytes = newBytes;
        }
    }

    /**
     * Returns the internal array itself when it is full, otherwise a copy trimmed to lastIndex.
     * With capacity 10 and 4 bytes written, the result has length 4.
     */
    public byte[] serialize() {
        return lastIndex == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, lastIndex);
    }

    public String toString() {
        return Hex.toHexString(serialize());
    }

    public ByteSerializer write(byte[] data, int from, int numOfBytes) {
        ensureCapacity(numOfBytes);

        System.arraycopy(data, from, bytes, lastIndex, numOfBytes);

        lastIndex += numOfBytes;

        return this;
    }

    public ByteSerializer writeHex(String hex) {
        return write(Hex.decode(hex));
    }

    public ByteSerializer write(byte[] data) {
        return write(data, 0, data.length);
    }

    public ByteSerializer write(byte b) { return write(new byte[]{b}); }

    public ByteSerializer write(boolean b) {
        return write(b ? (byte)1 : (byte)0);
    }

    /**
     * Converts the string with the platform default charset.
     */
    public ByteSerializer write(String data) {
        return write(data.getBytes());
    }
}
