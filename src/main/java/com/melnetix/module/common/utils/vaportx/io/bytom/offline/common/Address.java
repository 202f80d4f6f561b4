package com.melnetix.module.common.utils.vaportx.io.bytom.offline.common;

import org.bitcoinj.core.Bech32;

/**
 * Bytom and Vapor segwit addresses: Bech32 with the prefix "bm" (Bytom) or "vp" (Vapor), or
 * their test-net forms "tm" and "tp", holding version 0 and a 20- or 32-byte program.
 */
public class Address {

    public static boolean isValidAddress(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        try {
            Bech32.Bech32Data data = Bech32.decode(address);
            if (!"bm".equals(data.hrp) && !"vp".equals(data.hrp) && !"tm".equals(data.hrp) && !"tp".equals(data.hrp)) {
                return false;
            }
            if (data.data.length < 1 || data.data[0] != 0) {
                return false;
            }
            int bits = (data.data.length - 1) * 5;
            int programLength = bits / 8;
            return programLength == 20 || programLength == 32;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
