package com.melnetix.module.common.bean.near;

import java.math.BigInteger;

public class NearByteReader implements NearType.Reader {

    private final byte[] _buf;
    private int _index;

    public NearByteReader(byte[] buffer) {
        _buf = buffer;
        _index = 0;
    }

    private void assertAvailable(int count) throws NearType.InsufficientBytesException {
        if (_buf.length - _index < count) {
            throw new NearType.InsufficientBytesException();
        }
    }

    @Override
    public int getShortLE() throws NearType.InsufficientBytesException {
        assertAvailable(1);
        return _buf[_index++] & 0xFF;
    }

    @Override
    public int getIntLE() throws NearType.InsufficientBytesException {
        assertAvailable(4);
        return (_buf[_index++] & 0xFF)
                | ((_buf[_index++] & 0xFF) << 8)
                | ((_buf[_index++] & 0xFF) << 16)
                | ((_buf[_index++] & 0xFF) << 24);
    }

    @Override
    public long getLongLE() throws NearType.InsufficientBytesException {
        assertAvailable(8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= ((long) (_buf[_index++] & 0xFF)) << (8 * i);
        }
        return value;
    }

    @Override
    public byte get() throws NearType.InsufficientBytesException {
        assertAvailable(1);
        return _buf[_index++];
    }

    @Override
    public byte[] getBytes(int len) throws NearType.InsufficientBytesException {
        assertAvailable(len);
        byte[] result = new byte[len];
        System.arraycopy(_buf, _index, result, 0, len);
        _index += len;
        return result;
    }

    @Override
    public String getString() throws NearType.InsufficientBytesException {
        int length = getIntLE();
        if (length == 0) {
            return "";
        }
        return new String(getBytes(length));
    }

    @Override
    public long getVariableUint() throws NearType.InsufficientBytesException {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = get();
            value |= ((long) (b & 0x7F)) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    @Override
    public BigInteger getUInt128LE() {
        int length = Math.min(16, _buf.length - _index);
        byte[] bigEndian = new byte[length];
        for (int i = 0; i < length; i++) {
            bigEndian[length - 1 - i] = _buf[_index + i];
        }
        _index += length;
        return new BigInteger(1, bigEndian);
    }
}
