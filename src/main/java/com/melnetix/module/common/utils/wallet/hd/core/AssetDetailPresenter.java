package com.melnetix.module.common.utils.wallet.hd.core;

import android.content.Context;

import com.melnetix.module.common.utils.wallet.hd.WalletManager;

import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

/**
 * Creates and restores HD wallets and keeps the current one as the root that the BIP49/BIP84 key
 * classes derive from.
 */
public class AssetDetailPresenter {

    private static AssetDetailPresenter instance;

    private AssetDetailContract root;

    private AssetDetailPresenter() {
    }

    public static synchronized AssetDetailPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new AssetDetailPresenter();
        }
        return instance;
    }

    /**
     * A new wallet with a phrase of nbWords English words (12, 15, 18, 21 or 24).
     */
    public AssetDetailContract generateWallet(int nbWords, String passphrase, int nbAccounts)
            throws IOException, MnemonicException.MnemonicLengthException {
        if (nbWords <= 0 || nbWords % 3 != 0 || nbWords > 24) {
            throw new MnemonicException.MnemonicLengthException("Word count not a multiple of 3 up to 24: " + nbWords);
        }
        byte[] entropy = new byte[nbWords / 3 * 4];
        new SecureRandom().nextBytes(entropy);
        MnemonicCode code = MnemonicCode.INSTANCE != null ? MnemonicCode.INSTANCE : new MnemonicCode();
        List<String> words = code.toMnemonic(entropy);
        return restore(words, nbAccounts);
    }

    /**
     * Restores the wallet of a phrase in any BIP39 word list.
     */
    public AssetDetailContract importWallet(String data, String passphrase, int nbAccounts)
            throws IOException, MnemonicException {
        List<String> words = Arrays.asList(data.trim().split("\\s+"));
        if (words.size() % 3 != 0) {
            throw new MnemonicException.MnemonicLengthException("Word count not a multiple of 3: " + words.size());
        }
        MnemonicCode.INSTANCE.check(words);
        return restore(words, nbAccounts);
    }

    private synchronized AssetDetailContract restore(List<String> words, int nbAccounts) {
        byte[] seed = MnemonicCode.toSeed(words, "");
        root = new AssetDetailContract(WalletManager.getInstance().getParams(),
                Utils.SPACE_JOINER.join(words), seed, nbAccounts);
        return root;
    }

    public synchronized AssetDetailContract getRoot() {
        return root;
    }

    public synchronized void saveWallet(AssetDetailContract wallet) {
        root = wallet;
    }
}
