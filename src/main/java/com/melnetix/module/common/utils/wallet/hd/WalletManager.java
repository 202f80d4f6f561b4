package com.melnetix.module.common.utils.wallet.hd;

import java.math.BigInteger;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

/**
 * Holds the bitcoin network that the HD wallet classes derive keys and addresses for.
 */
public class WalletManager {

    public static final BigInteger feeBuffer = BigInteger.valueOf(1000L);

    /**
     * The smallest output value, in satoshis, that nodes relay.
     */
    public static final BigInteger DUST = BigInteger.valueOf(546L);

    private static WalletManager instance;

    private NetworkParameters params = MainNetParams.get();

    private WalletManager() {
    }

    public static synchronized WalletManager getInstance() {
        if (instance == null) {
            instance = new WalletManager();
        }
        return instance;
    }

    public static WalletManager getNetwork() {
        return getInstance();
    }

    public void init(NetworkParameters params) {
        this.params = params;
    }

    public NetworkParameters getParams() {
        return params;
    }

    public NetworkParameters getNetworkParameters() {
        return params;
    }
}
