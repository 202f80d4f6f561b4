package com.melnetix.module.common.utils.trx.org.tron.common.crypto;

import org.bitcoinj.core.Sha256Hash;

/**
 * The digests TRON uses: SHA-256 of a transaction's raw data is its id and the hash that is signed.
 */
public class Hash {

    public static byte[] sha256(byte[] input) {
        return Sha256Hash.hash(input);
    }
}
