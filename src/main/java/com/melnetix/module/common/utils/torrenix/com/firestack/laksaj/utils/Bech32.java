package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils;

import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account.Account;

import org.bitcoinj.core.AddressFormatException;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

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
     * Turns a hex address (with or without "0x") into its "zil1..." form.
     */
    public static String toBech32Address(String address) {
        String hex = address.startsWith("0x") || address.startsWith("0X") ? address.substring(2) : address;
        return encode(ZIL_HRP, convertBits(Hex.decode(hex), 8, 5, true));
    }

    static String toCheckSumAddress(String address) throws NoSuchAlgorithmException {
        return Account.toCheckSumAddress(address);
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
