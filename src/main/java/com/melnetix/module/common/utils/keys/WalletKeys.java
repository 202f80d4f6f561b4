package com.melnetix.module.common.utils.keys;

import com.google.common.base.Splitter;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.spongycastle.util.encoders.Hex;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the "dranovo" chain: the secp256k1 key at m/44'/118'/0'/0/0 of a mnemonic, and the
 * bech32 address with prefix "dranovo" of its compressed public key.
 */
public class WalletKeys {

    private static final String ADDRESS_PREFIX = "dranovo";
    private static final int COIN_TYPE = 118;

    public static String privateKeyFromMnemonic(String mnemonic) {
        List<String> words = Splitter.on(" ").omitEmptyStrings().trimResults().splitToList(mnemonic);
        byte[] seed = MnemonicCode.toSeed(words, "");
        DeterministicHierarchy hierarchy = new DeterministicHierarchy(HDKeyDerivation.createMasterPrivateKey(seed));
        List<ChildNumber> path = new ArrayList<>();
        path.add(new ChildNumber(44, true));
        path.add(new ChildNumber(COIN_TYPE, true));
        path.add(new ChildNumber(0, true));
        path.add(new ChildNumber(0, false));
        DeterministicKey key = hierarchy.deriveChild(path, true, true, new ChildNumber(0, false));
        return key.getPrivateKeyAsHex();
    }

    public static String publicKeyFromPrivateKey(String privateKey) {
        return ECKey.fromPrivate(Hex.decode(strip(privateKey))).getPublicKeyAsHex();
    }

    public static String addressFromPrivateKey(String privateKey) {
        return WKey.getDpAddress(ADDRESS_PREFIX, publicKeyFromPrivateKey(privateKey));
    }

    private static String strip(String hex) {
        return hex.startsWith("0x") ? hex.substring(2) : hex;
    }
}
