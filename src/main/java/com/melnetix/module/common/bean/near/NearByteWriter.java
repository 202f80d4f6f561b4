/*
 * Growable byte buffer implementing NearType.Writer. Each put method calls ensureCapacity, writes
 * at _index and advances it, and toBytes copies out the first _index bytes. Integers are written
 * little-endian. Strings and collections carry a 4-byte length or count prefix, and null writes
 * just a zero prefix. Every Packer handed this writer appends to the same buffer, so the order of
 * pack calls decides the byte order.
 */
package com.melnetix.module.common.bean.near;

import java.math.BigInteger;
import java.util.Collection;

public class NearByteWriter implements NearType.Writer{

    /**
     * _index is both the next write position and the count of valid bytes; anything past it is
     * spare capacity.
     */
    private int _index;
    private byte[] _buf;

    public NearByteWriter(int init_capacity) {
        _buf = new byte[init_capacity];
        _index = 0;
    }

    public NearByteWriter(byte[] buffer) {
        _buf = buffer;
        // Writing starts after the last byte of the given array, so its contents are kept as a
        // prefix.
        _index = buffer.length;
    }

    private void ensureCapacity(int capacity_requirement) {
        if (_buf.length - _index < capacity_requirement) {
            // Grows to twice the old length plus the request, which always fits it; for example,
            // length 10, index 8 and a need of 4 give a new length of 24.
            byte[] newBuf = new byte[2*_buf.length + capacity_requirement];
            System.arraycopy(_buf, 0, newBuf, 0, _index);
            _buf = newBuf;
        }
    }

    /**
     * Returns a new reversed copy and leaves the input unchanged.
     */
    public static byte[] reverseBytes(byte[] buffer) {
        byte[] result = new byte[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            result[i] = buffer[buffer.length - 1 - i];
        }
        return result;
    }

    @Override
    public int length() {
        return _index;
    }

    @Override
    public void put(byte val) {
        ensureCapacity(1);
        _buf[_index++] = val;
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
    public void putCollection(Collection<? extends NearType.Packer> vals) {
        if(vals == null) {
            putIntLE(0);
        }else {
            putIntLE(vals.size());
            for(NearType.Packer val : vals) {
                val.pack(this);
            }
        }
    }

    @Override
    public void putIntLE(int val) {
        ensureCapacity(4);
        _buf[_index++] = (byte)(val & 0xFF);
        _buf[_index++] = (byte)((val >> 8) & 0xFF);
        _buf[_index++] = (byte)((val >> 16) & 0xFF);
        _buf[_index++] = (byte)((val >> 24) & 0xFF);
    }

    @Override
    public void putLongLE(long val) {
        ensureCapacity(8);
        _buf[_index++] = (byte)(val & 0xFF);
        _buf[_index++] = (byte)((val >> 8) & 0xFF);
        _buf[_index++] = (byte)((val >> 16) & 0xFF);
        _buf[_index++] = (byte)((val >> 24) & 0xFF);
        _buf[_index++] = (byte)((val >> 32) & 0xFF);
        _buf[_index++] = (byte)((val >> 40) & 0xFF);
        _buf[_index++] = (byte)((val >> 48) & 0xFF);
        _buf[_index++] = (byte)((val >> 56) & 0xFF);
    }

    @Override
    public void putShortLE(short val) {
        // Writes only the low byte of the short, so it takes one byte rather than two.
        ensureCapacity(1);
        _buf[_index++] = (byte)(val & 0xFF);
    }

    @Override
    public void putString(String val) {
        if(val == null) {
            putIntLE(0);
        }else {
            // getBytes uses the platform default charset, and the prefix counts bytes, not
            // characters.
            byte[] bytes = val.getBytes();
            putIntLE(bytes.length);
            if(bytes.length > 0) {
                putBytes(bytes);
            }
        }
    }

    @Override
    public void putUInt128LE(BigInteger val) {
        // toByteArray gives minimal big-endian two's-complement bytes, which are reversed to
        // little-endian and zero-padded to 16. For example, 256 gives 01 00, written as 00 01
        // followed by 14 zeros. Values of 2^127 and above need a 17th sign byte and throw.
        byte[] byteArray = val.toByteArray();
        if(byteArray.length > 16) {
            throw new RuntimeException("Input too large to encode into a uint64");
        }
        ensureCapacity(16);
        byteArray = reverseBytes(byteArray);
        for(byte b : byteArray) {
            _buf[_index++] = b;
        }
        if(byteArray.length < 16) {
            for (int i = 0; i < (16 - byteArray.length); i++) {
                _buf[_index++] = 0;
            }
        }
    }

    @Override
    public void putVariableUInt(long val) {
        // Writes 7 bits per byte, low bits first, and sets the top bit while more bytes follow;
        // for example, 300 is written as 0xAC 0x02.
        do {
            byte lower7bits = (byte)(val&0x7f);
            val >>= 7;
            put((byte)(lower7bits | ((val > 0 ? 1 : 0)<<7)));
        }while(val != 0);
    }

    @Override
    public byte[] toBytes() {
        byte[] result = new byte[_index];
        System.arraycopy(_buf, 0, result, 0, _index);
        return result;
    }

}
