package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

import java.util.ArrayList;
import java.util.List;

/**
 * An HD wallet from a BIP39 phrase: the master key and its BIP44 accounts.
 */
public class AssetDetailContract {

    private static final int PURPOSE_BIP44 = 44;

    private final NetworkParameters params;
    private final String mnemonic;
    private final DeterministicKey masterKey;
    private final List<HdAccount> accounts = new ArrayList<>();

    AssetDetailContract(NetworkParameters params, String mnemonic, byte[] seed, int nbAccounts) {
        this.params = params;
        this.mnemonic = mnemonic;
        this.masterKey = HDKeyDerivation.createMasterPrivateKey(seed);
        for (int i = 0; i < nbAccounts; i++) {
            accounts.add(new HdAccount(params, deriveAccountKey(PURPOSE_BIP44, i)));
        }
    }

    public String getName() {
        return String.format("%08x", masterKey.getFingerprint());
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public HdAccount getChild(int account) {
        return accounts.get(account);
    }

    public NetworkParameters getParams() {
        return params;
    }

    /**
     * The account key m/purpose'/coin'/account', coin 0 on the main network and 1 elsewhere.
     */
    public DeterministicKey deriveAccountKey(int purpose, int account) {
        int coin = NetworkParameters.ID_MAINNET.equals(params.getId()) ? 0 : 1;
        DeterministicKey key = HDKeyDerivation.deriveChildKey(masterKey, new ChildNumber(purpose, true));
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(coin, true));
        return HDKeyDerivation.deriveChildKey(key, new ChildNumber(account, true));
    }
}
