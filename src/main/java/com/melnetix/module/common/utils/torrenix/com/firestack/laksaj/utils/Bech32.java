package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils;

import org.bitcoinj.core.AddressFormatException;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Bech32 text (BIP 173) and the Zilliqa "zil1..." address form.
 */
public class Bech32 {

    private static final String ZIL_HRP = "zil";

    public static String encode(String hrp, byte[] values) {
        return org.bitcoinj.core.Bech32.encode(hrp, values);
    }

    /**
     * @return the human-readable part and the 5-bit data values
     * @throws AddressFormatException when the text is not valid Bech32
     */
    public static org.bitcoinj.core.Bech32.Bech32Data decode(String bech32) throws AddressFormatException {
        return org.bitcoinj.core.Bech32.decode(bech32);
    }

    /**
     * Turns "zil1..." into the checksummed hex address "0x...".
     */
    public static String fromBech32Address(String address) throws Exception {
        org.bitcoinj.core.Bech32.Bech32Data data = decode(address);
        if (!ZIL_HRP.equals(data.hrp)) {
            throw new Exception("Expected hrp to be zil");
        }
        byte[] bytes = convertBits(data.data, 5, 8, false);
        return toCheckSumAddress(Hex.toHexString(bytes));
    }

    /**
     * Zilliqa's mixed-case checksum: a letter is upper case when the bit at 255 - 6i of the
     * SHA-256 of the address bytes is set.
     */
    static String toCheckSumAddress(String address) throws NoSuchAlgorithmException {
        String lower = address.toLowerCase(Locale.ROOT).replace("0x", "");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(Hex.decode(lower));
        BigInteger v = new BigInteger(1, hash);
        StringBuilder ret = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isDigit(c)) {
                ret.append(c);
            } else {
                boolean upper = v.testBit(255 - 6 * i);
                ret.append(upper ? Character.toUpperCase(c) : c);
            }
        }
        return ret.toString();
    }

    static byte[] convertBits(byte[] data, int fromBits, int toBits, boolean pad) throws AddressFormatException {
        int acc = 0;
        int bits = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int maxv = (1 << toBits) - 1;
        for (byte b : data) {
            int value = b & 0xff;
            if ((value >>> fromBits) != 0) {
                throw new AddressFormatException("Invalid data range");
            }
            acc = (acc << fromBits) | value;
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxv);
            }
        }
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new AddressFormatException("Invalid padding");
        }
        return out.toByteArray();
    }
}
