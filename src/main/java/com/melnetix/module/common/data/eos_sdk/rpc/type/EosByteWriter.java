package com.melnetix.module.common.data.eos_sdk.rpc.type;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

/**
 * Growable little-endian byte buffer for packing EOS types.
 */
public class EosByteWriter implements EosType.Writer {

    private byte[] buf;
    private int index;

    public EosByteWriter(int capacity) {
        buf = new byte[Math.max(capacity, 16)];
    }

    public EosByteWriter(byte[] data) {
        buf = data;
        index = data.length;
    }

    private void ensureCapacity(int more) {
        if (index + more > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, index + more));
        }
    }

    @Override
    public void put(byte b) {
        ensureCapacity(1);
        buf[index++] = b;
    }

    @Override
    public void putShortLE(short value) {
        ensureCapacity(2);
        buf[index++] = (byte) (value & 0xFF);
        buf[index++] = (byte) ((value >> 8) & 0xFF);
    }

    @Override
    public void putIntLE(int value) {
        ensureCapacity(4);
        for (int i = 0; i < 4; i++) {
            buf[index++] = (byte) ((value >> (8 * i)) & 0xFF);
        }
    }

    @Override
    public void putLongLE(long value) {
        ensureCapacity(8);
        for (int i = 0; i < 8; i++) {
            buf[index++] = (byte) ((value >> (8 * i)) & 0xFF);
        }
    }

    @Override
    public void putBytes(byte[] value) {
        ensureCapacity(value.length);
        System.arraycopy(value, 0, buf, index, value.length);
        index += value.length;
    }

    @Override
    public void putString(String value) {
        if (value == null) {
            putVariableUInt(0);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        putVariableUInt(bytes.length);
        putBytes(bytes);
    }

    @Override
    public byte[] toBytes() {
        return Arrays.copyOf(buf, index);
    }

    @Override
    public int length() {
        return index;
    }

    @Override
    public void putCollection(Collection<? extends EosType.Packer> collection) {
        if (collection == null) {
            putVariableUInt(0);
            return;
        }
        putVariableUInt(collection.size());
        for (EosType.Packer packer : collection) {
            packer.pack(this);
        }
    }

    @Override
    public void putVariableUInt(long value) {
        long val = value;
        do {
            byte b = (byte) (val & 0x7F);
            val >>>= 7;
            b |= (val > 0 ? 1 : 0) << 7;
            put(b);
        } while (val != 0);
    }
}
