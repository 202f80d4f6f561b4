package com.melnetix.module.common.utils.ckb.utils;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Bech32 (and, for decoding, bech32m) text of CKB addresses. CKB addresses are longer than the
 * 90 characters of BIP-173, so no length limit is applied.
 */
public class Bech32 {

    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    private static final int BECH32_CONST = 1;
    private static final int BECH32M_CONST = 0x2bc830a3;

    public static class Bech32Data {
        public final String hrp;
        public final byte[] data;

        public Bech32Data(String hrp, byte[] data) {
            this.hrp = hrp;
            this.data = data;
        }
    }

    private static int polymod(byte[] values) {
        int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (byte value : values) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ (value & 0xff);
            for (int i = 0; i < 5; i++) {
                if (((top >>> i) & 1) == 1) {
                    chk ^= generator[i];
                }
            }
        }
        return chk;
    }

    private static byte[] expandHrp(String hrp) {
        int length = hrp.length();
        byte[] out = new byte[length * 2 + 1];
        for (int i = 0; i < length; i++) {
            int c = hrp.charAt(i) & 0x7f;
            out[i] = (byte) ((c >>> 5) & 0x07);
            out[i + length + 1] = (byte) (c & 0x1f);
        }
        out[length] = 0;
        return out;
    }

    private static byte[] checksum(String hrp, byte[] values, int constant) {
        byte[] hrpExpanded = expandHrp(hrp);
        byte[] enc = new byte[hrpExpanded.length + values.length + 6];
        System.arraycopy(hrpExpanded, 0, enc, 0, hrpExpanded.length);
        System.arraycopy(values, 0, enc, hrpExpanded.length, values.length);
        int mod = polymod(enc) ^ constant;
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) {
            out[i] = (byte) ((mod >>> (5 * (5 - i))) & 31);
        }
        return out;
    }

    public static String encode(String hrp, byte[] values) {
        byte[] checksum = checksum(hrp, values, BECH32_CONST);
        StringBuilder sb = new StringBuilder(hrp.length() + 1 + values.length + checksum.length);
        sb.append(hrp).append('1');
        for (byte b : values) {
            sb.append(CHARSET.charAt(b));
        }
        for (byte b : checksum) {
            sb.append(CHARSET.charAt(b));
        }
        return sb.toString();
    }

    /** Decodes to the hrp and the 5-bit groups without the checksum. */
    public static Bech32Data decode(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        if (!lower.equals(text) && !text.toUpperCase(Locale.ROOT).equals(text)) {
            throw new IllegalArgumentException("mixed case");
        }
        int pos = lower.lastIndexOf('1');
        if (pos < 1 || pos + 7 > lower.length()) {
            throw new IllegalArgumentException("bad separator position");
        }
        String hrp = lower.substring(0, pos);
        byte[] values = new byte[lower.length() - pos - 1];
        for (int i = 0; i < values.length; i++) {
            int index = CHARSET.indexOf(lower.charAt(pos + 1 + i));
            if (index < 0) {
                throw new IllegalArgumentException("invalid character");
            }
            values[i] = (byte) index;
        }
        byte[] hrpExpanded = expandHrp(hrp);
        byte[] all = new byte[hrpExpanded.length + values.length];
        System.arraycopy(hrpExpanded, 0, all, 0, hrpExpanded.length);
        System.arraycopy(values, 0, all, hrpExpanded.length, values.length);
        int mod = polymod(all);
        if (mod != BECH32_CONST && mod != BECH32M_CONST) {
            throw new IllegalArgumentException("invalid checksum");
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(values, 0, values.length - 6);
        return new Bech32Data(hrp, data.toByteArray());
    }
}
