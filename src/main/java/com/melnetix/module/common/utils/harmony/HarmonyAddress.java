/*
 * Converts account addresses between hex and Bech32 strings and holds one address in both forms.
 * Bech32 carries 5-bit groups, so encoding first runs the bytes through convertBits from 8 to 5
 * bits and then the Bech32 codec, and decoding runs the codec first and then convertBits from 5
 * back to 8. The constructor converts in one direction so that both getters return stored values.
 */
package com.melnetix.module.common.utils.harmony;

import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.EMPTY;

import android.text.TextUtils;

import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;

import java.io.ByteArrayOutputStream;

import org.bitcoinj.core.AddressFormatException;
import org.web3j.utils.Numeric;

public class HarmonyAddress {

    private static final int WORD_BYTES = 32;
    private static final int ADDRESS_BYTES = 20;
    private static final String HRP = "one";
    private static final org.slf4j.Logger LOG =
            org.slf4j.LoggerFactory.getLogger(HarmonyAddress.class);
    private final String bech32;
    private final String hex;

    public static String bech32ToHex(String bech32) {
        return Numeric.toHexString(decodeBech32(bech32));
    }
    public static String hexToBech32(String hex) {
        return encodeBech32(EMPTY, Numeric.hexStringToByteArray(hex));
    }

    /**
     * Only strings passing isBech32Address are converted; anything else, hex or not, is returned
     * unchanged.
     */
    public static String convertAddress(String address) {
        return isBech32Address(address) ? bech32ToHex(address) : address;
    }
    /**
     * isHex says which form address is given in; the other form is computed once here into the
     * final fields.
     */
    public HarmonyAddress(final String address, final boolean isHex) {
        if (isHex) {
            bech32 = hexToBech32(address);
            hex = address;
        } else {
            bech32 = address;
            hex = bech32ToHex(address);
        }

    }

    public String getHex() {
        return hex;
    }

    public String getBech32() {
        return bech32;
    }

    /**
     * Streams bits through acc and emits a toBits-wide group whenever at least toBits bits are
     * held. For a 20-byte address, 8 to 5 gives 160 bits, exactly 32 groups, and 5 to 8 turns
     * those 32 groups back into 20 bytes with nothing left over.
     */
    private static byte[] convertBits(
            final byte[] data, final int offset, final int length, final int fromBits, final int toBits, final boolean pad) throws AddressFormatException {
        int acc = 0;
        int bits = 0;
        final ByteArrayOutputStream out = new ByteArrayOutputStream(64);
        final int maxv = (1 << toBits) - 1;
        // acc is masked to fromBits+toBits-1 bits, the most it ever needs to keep, so repeated
        // shifts cannot overflow; for 8 to 5 that is 12 bits.
        final int max_acc = (1 << (fromBits + toBits - 1)) - 1;
        for (int i = 0; i < length; i++) {
            final int value = data[i + offset] & 0xff;
            if ((value >>> fromBits) != 0) {
                throw new AddressFormatException(
                        String.format("Input value '%X' exceeds '%d' bit size", value, fromBits));
            }
            acc = ((acc << fromBits) | value) & max_acc;
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxv);
            }
        }
        // With pad, leftover bits are zero-filled on the right into one final group.
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new AddressFormatException("Could not convert bits, invalid padding");
        }
        return out.toByteArray();
    }

    public static boolean isBech32Address(final String str) {
        return !TextUtils.isEmpty(str) && str.startsWith(HRP);
    }

    private static String encodeBech32(
            String hrp,final byte[] data) {

        final byte[] convertedBits = convertBits(data, 0, data.length, 8, 5, true);
        return Bech32.encode(hrp, convertedBits);
    }
    private static byte[] decodeBech32(String bech32) {

        final byte[] data = Bech32.decode(bech32).data;
        return convertBits(data, 0, data.length, 5, 8, true);
    }

}
