package com.melnetix.module.common.utils.btc.btcutils.util;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.Script;

/**
 * Tells bitcoin main-net address kinds apart, checksums included.
 */
public class AddressTypeChecker {

    private static final AddressTypeChecker INSTANCE = new AddressTypeChecker();

    public static AddressTypeChecker getInstance() {
        return INSTANCE;
    }

    private static Address parse(String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        try {
            return Address.fromString(MainNetParams.get(), address.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Any valid address: legacy (1...), script hash (3...) or bech32 (bc1...).
     */
    public static boolean isValidAddress(String address) {
        return parse(address) != null;
    }

    /**
     * A native segwit address in bech32 form (bc1...).
     */
    public boolean isBech32Address(String address) {
        return parse(address) instanceof SegwitAddress;
    }

    /**
     * A pay-to-script-hash address (3...), the form of segwit wrapped in P2SH (BIP49).
     */
    public boolean isSegwitAddress(String address) {
        Address parsed = parse(address);
        return parsed instanceof LegacyAddress && parsed.getOutputScriptType() == Script.ScriptType.P2SH;
    }
}
