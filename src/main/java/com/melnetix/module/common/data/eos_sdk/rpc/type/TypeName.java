package com.melnetix.module.common.data.eos_sdk.rpc.type;

/**
 * An EOS name (account, action or permission): up to 12 characters of ".12345a-z" held in 64 bits.
 */
public class TypeName implements EosType.Packer {

    private static final String CHAR_MAP = ".12345abcdefghijklmnopqrstuvwxyz";
    private static final int MAX_NAME_IDX = 12;

    private final long mValue;

    public TypeName(long nameAsLong) {
        mValue = nameAsLong;
    }

    public TypeName(String name) {
        mValue = toLong(name);
    }

    private static byte charToSymbol(char c) {
        if (c >= 'a' && c <= 'z') {
            return (byte) (c - 'a' + 6);
        }
        if (c >= '1' && c <= '5') {
            return (byte) (c - '1' + 1);
        }
        return 0;
    }

    public static long toLong(String name) {
        if (name == null) {
            return 0L;
        }
        int len = name.length();
        long value = 0;
        for (int i = 0; i <= MAX_NAME_IDX; i++) {
            long c = 0;
            if (i < len && i <= MAX_NAME_IDX) {
                c = charToSymbol(name.charAt(i));
            }
            if (i < MAX_NAME_IDX) {
                c &= 0x1f;
                c <<= 64 - 5 * (i + 1);
            } else {
                c &= 0x0f;
            }
            value |= c;
        }
        return value;
    }

    public static String toString(long value) {
        char[] str = new char[MAX_NAME_IDX + 1];
        long tmp = value;
        for (int i = 0; i <= MAX_NAME_IDX; i++) {
            char c = CHAR_MAP.charAt((int) (tmp & (i == 0 ? 0x0f : 0x1f)));
            str[MAX_NAME_IDX - i] = c;
            tmp >>>= (i == 0 ? 4 : 5);
        }
        String result = new String(str);
        int end = result.length();
        while (end > 0 && result.charAt(end - 1) == '.') {
            end--;
        }
        return result.substring(0, end);
    }

    public long getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return toString(mValue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeName && ((TypeName) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        return (int) (mValue ^ (mValue >>> 32));
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putLongLE(mValue);
    }
}
