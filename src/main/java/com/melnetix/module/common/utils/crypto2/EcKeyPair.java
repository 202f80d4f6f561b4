package com.melnetix.module.common.utils.crypto2;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

/**
 * A secp256k1 key pair that also gives its account address.
 */
public class EcKeyPair extends ECKeyPair {

    public EcKeyPair(BigInteger privateKey, BigInteger publicKey) {
        super(privateKey, publicKey);
    }

    /**
     * The lowercase hex address, without the 0x prefix.
     */
    public String getAddress() {
        return Keys.getAddress(this);
    }
}
