package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils;

import java.util.regex.Pattern;

public class Validation {

    private static final Pattern HEX_ADDRESS = Pattern.compile("^(0x)?[0-9a-fA-F]{40}$");

    /**
     * A 20-byte address in hex, with or without "0x".
     */
    public static boolean isAddress(String address) {
        return address != null && HEX_ADDRESS.matcher(address).matches();
    }

    /**
     * A valid "zil1..." Bech32 address of 20 bytes.
     */
    public static boolean isBech32(String address) {
        if (address == null || !address.toLowerCase().startsWith("zil1")) {
            return false;
        }
        try {
            org.bitcoinj.core.Bech32.Bech32Data data = org.bitcoinj.core.Bech32.decode(address);
            return "zil".equals(data.hrp) && Bech32.convertBits(data.data, 5, 8, false).length == 20;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
