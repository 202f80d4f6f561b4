/*
 * Decodes address strings with ByteEncoder and checks that the first byte equals PREFIX_BYTE.
 */
package com.melnetix.module.common.utils;

import app.util.hex.ByteEncoder;

public class AddressBytesUtils {

    public static final byte PREFIX_BYTE = 0x00;

    /**
     * Decodes the address and strips its leading prefix byte.
     */
    public static byte[] decodeAddress(String base58) throws Exception{
        // An empty decoded array throws an index exception here, while a one-byte input returns an
        // empty array.
        byte[] preAddress = ByteEncoder.decode(base58);
        if (preAddress[0] != PREFIX_BYTE) throw new Exception("Invild address");
        byte[] address = new byte[preAddress.length - 1];
        System.arraycopy(preAddress, 1, address, 0, preAddress.length - 1);
        return address;
    }

    public static boolean isValidAddressBytes(String address) {
        try {
            byte[] decoded = ByteEncoder.decode(address);
            // Requires at least one byte after the prefix; any decoding error becomes false.
            return decoded.length > 1 && decoded[0] == PREFIX_BYTE;
        } catch (Exception e) {
            return false;
        }
    }

}
