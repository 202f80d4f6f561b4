package com.melnetix.module.common.utils.trx.org.tron.walletserver;

import com.melnetix.module.common.utils.trx.org.tron.common.crypto.ECKey;

/**
 * A TRON account opened with its private key: the key and its Base58Check address ("T...").
 */
public class Wallet {

    private final ECKey ecKey;

    public Wallet(ECKey ecKey) {
        this.ecKey = ecKey;
    }

    public ECKey getECKey() {
        return ecKey;
    }

    public byte[] getPrivateKey() {
        return ecKey.getPrivKeyBytes();
    }

    public String getAddress() {
        return TrxWalletManager.encode58Check(ecKey.getAddress());
    }
}
