package com.melnetix.module.common.utils.wallet.hd.segwit;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.script.ScriptBuilder;

/**
 * One segwit address key: BIP49 keys give P2SH-wrapped P2WPKH addresses, BIP84 keys native
 * bech32 P2WPKH addresses.
 */
public class SegwitKey {

    private final NetworkParameters params;
    private final DeterministicKey key;
    private final int purpose;

    SegwitKey(NetworkParameters params, DeterministicKey key, int purpose) {
        this.params = params;
        this.key = key;
        this.purpose = purpose;
    }

    public String toAddress() {
        if (purpose == Bip84Keys.PURPOSE) {
            return SegwitAddress.fromKey(params, key).toBech32();
        }
        byte[] redeemScript = ScriptBuilder.createP2WPKHOutputScript(key).getProgram();
        return LegacyAddress.fromScriptHash(params, Utils.sha256hash160(redeemScript)).toBase58();
    }

    public String getAddress() {
        byte[] redeemScript = ScriptBuilder.createP2WPKHOutputScript(key).getProgram();
        return LegacyAddress.fromScriptHash(params, Utils.sha256hash160(redeemScript)).toBase58();
    }

    public String getBech32Address() {
        return SegwitAddress.fromKey(params, key).toBech32();
    }
}
