/*
 * Generates a mnemonic, derives a private key from it and returns the key in a Signature2, with
 * the mnemonic attached through setText. generateWallet sends BLS requests to a path that turns a
 * BIP39 seed into a key through a native library, and SECP256K1 requests to a path that derives a
 * BIP32 key with bitcoinj. Any other protocol gets a Signature2 with empty key text. Before
 * deriving, the secp256k1 path checks its own mnemonic against the bitcoinj word list using
 * mnemonicToEntropy.
 */
package com.melnetix.module.common.utils.dalritor.wallet;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.zenbelix.nativerust.DalritorBlsSignUtil;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.signature.Signature2;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.widgets.wallet.CryptoUtils;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.UnreadableWalletException;
import org.bitcoinj.wallet.Wallet;
import org.web3j.crypto.MnemonicUtils;

/**
 * Creates a Dalritor key from a freshly generated mnemonic, using either the BLS or the secp256k1
 * scheme.
 */
public class WalletCreator {

    public static Signature2 generateWallet(
            Address2.Protocol2 protocol, String path, boolean isTranslation) throws MnemonicException.MnemonicLengthException, MnemonicException.MnemonicWordException,
            UnreadableWalletException, MnemonicException.MnemonicChecksumException {
        if (protocol == Address2.Protocol2.BLS) {
            return generateBlsWallet(path, isTranslation);
        } else if (protocol == Address2.Protocol2.SECP256K1) {
            return generateSecp256k1Wallet(path, isTranslation);
        } else {
            // This result has no mnemonic text set.
            return new Signature2("", SignatureType.SigTypeSecp256k1);
        }

    }

    /**
     * 128 bits of entropy produce a 12-word mnemonic. The path argument is overwritten below, so
     * the key is always derived along the Dalritor path.
     */
    public static Signature2 generateSecp256k1Wallet(String path, boolean isTranslation) throws MnemonicException.MnemonicLengthException, UnreadableWalletException {
        byte[] entropy = CryptoUtils.generateEntropy(new SecureRandom(), 128);

        // The Dalritor derivation path is always used
        path = MnType.DALRITOR.getPath();

        List<String> mnemonic = MnemonicCode.INSTANCE.toMnemonic(entropy);

        // Passed to DeterministicSeed as the mnemonic passphrase; an empty string means the seed
        // comes from the words alone.
        String pin = "";

        String constructMnemonic = Utils.SPACE_JOINER.join(mnemonic);
        if (isTranslation) {
            // The two conversions run in sequence, each taking the output of the one before.
            constructMnemonic = Bip39Mnemonic.convert(constructMnemonic, CipherStepOne.INSTANCE);
            constructMnemonic = Bip39Mnemonic.convert(constructMnemonic, ChineseMnemonicWords.INSTANCE);
        }

        // Throws if a word is unknown or the checksum does not match
        mnemonicToEntropy(Splitter.on(" ").splitToList(constructMnemonic));

        KeypairsBean mKeypairsBean = new KeypairsBean();
        mKeypairsBean.setMnemonic(constructMnemonic);

        ImmutableList<ChildNumber> createPath;


        // Since path now holds the Dalritor path, the fixed Jaxx or Ledger child list is used only
        // when that path equals one of theirs.
        if (MnType.Jaxx.getPath().equals(path)) {
            // jaxx钱包
            createPath = ImmutableList.of(
                    new ChildNumber(44, true), new ChildNumber(60, true), new ChildNumber(0, true),
                    new ChildNumber(0, false), new ChildNumber(0, false));
        } else if (MnType.Ledger.getPath().equals(path)) {
            createPath = ImmutableList.of(
                    new ChildNumber(44, true), new ChildNumber(60, true), new ChildNumber(0, true),
                    new ChildNumber(0, false));
        } else {
            // Element 0 (the part before the first slash) is skipped, and a trailing apostrophe
            // marks a hardened step. Example: "m/44'/0'/0" gives 44H, 0H, 0. A step that is not a
            // number throws NumberFormatException.
            String[] paths = path.split("/");
            String target;

            ImmutableList.Builder<ChildNumber> builder = ImmutableList.builder();

            for (int i = 1; i < paths.length; i++) {
                if (paths[i].contains("'")) {
                    target = paths[i].substring(0, paths[i].length() - 1);
                    builder.add(new ChildNumber(Integer.valueOf(target), true));
                } else {
                    builder.add(new ChildNumber(Integer.valueOf(paths[i]), false));
                }
            }

            createPath = builder.build();
        }

        // The seed is computed from the mnemonic, with pin as its passphrase.
        Wallet wallet = Wallet.fromSeed(MainNetParams.get(), new DeterministicSeed(constructMnemonic, null, pin,
                1369267200l));

        // Passing true derives any missing keys along the path instead of failing.
        DeterministicKey deterministicKey = wallet.getActiveKeyChain().getKeyByPath(createPath, true);
        Signature2 signature = new Signature2(deterministicKey.getPrivKey().toByteArray(), SignatureType.SigTypeSecp256k1);
        signature.setText(constructMnemonic);

        return signature;
    }


    /**
     * Reverses BIP39 encoding: each word gives 11 bits of its word-list index, and the last
     * bitCount/33 bits are checked against the first bits of SHA-256 over the entropy. Example: 12
     * words give 132 bits, split into 4 checksum bits and 128 entropy bits, which form 16 bytes. A
     * length that is zero or not a multiple of 3 throws InvalidMnemonicLengthException, and an
     * unknown word or a checksum mismatch throws InvalidMnemonicWordException.
     */
    private static byte[] mnemonicToEntropy(List<String> words) {
        if (words.size() % 3 > 0 || words.size() == 0) {
            throw new InvalidMnemonicLengthException();
        }

        int bitsPerWord = 11;
        int bitCount = words.size() * 11;
        boolean[] bits = new boolean[bitCount];

        int wordIndex = 0;
        for (String word : words) {
            // binarySearch depends on the word list being sorted; a negative result means the word
            // is not in the list.
            int index = Collections.binarySearch(MnemonicCode.INSTANCE.getWordList(), word);
            if (index < 0) {
                throw new InvalidMnemonicWordException();
            }
            for (int bit = 0; bit < bitsPerWord; ++bit) {
                // Index bits are stored most significant first. For example, index 5 fills the
                // word's 11 slots as 00000000101.
                bits[wordIndex * bitsPerWord + bit] = ((1 << (bitsPerWord - 1 - bit)) & index) != 0;
            }
            wordIndex++;
        }

        int checksumLength = bitCount / 33;
        int entropyLength = bitCount - checksumLength;
        byte[] entropy = new byte[entropyLength / 8];
        for (int byteIndex = 0; byteIndex < entropy.length; ++byteIndex) {
            for (int bit = 0; bit < 8; ++bit) {
                if (bits[byteIndex * 8 + bit]) {
                    entropy[byteIndex] |= 1 << (7 - bit);
                }
            }
        }

        // Only the first checksumLength bits of the hash are compared.
        boolean[] hashBits = bytesToBits(Sha256Hash.hash(entropy));

        for (int i = 0; i < checksumLength; ++i) {
            if (bits[entropyLength + i] != hashBits[i]) {
                throw new InvalidMnemonicWordException();
            }
        }
        return entropy;
    }


    /**
     * Expands bytes most significant bit first, so 0x80 becomes true followed by seven false.
     */
    private static boolean[] bytesToBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];

        for (int i = 0; i < data.length; ++i) {
            for (int j = 0; j < 8; ++j) {
                bits[i * 8 + j] = (data[i] & (1 << (7 - j))) != 0;
            }
        }

        return bits;
    }

    /**
     * 32 bytes of entropy give a 24-word mnemonic through web3j.
     */
    private static String generateMnemonic() {
        byte[] initialEntropy = new byte[32];
        new SecureRandom().nextBytes(initialEntropy);
        String mnemonic = MnemonicUtils.generateMnemonic(initialEntropy);
        return mnemonic;
    }

    public static Signature2 generateBlsWallet(String path, boolean isTranslation) throws MnemonicException.MnemonicLengthException {
        byte[] entropy = WKey.getEntropy();
        List<String> randomMnemonic = WKey.getRandomMnemonic(entropy);
        String constructMnemonic = Utils.SPACE_JOINER.join(new ArrayList<String>(randomMnemonic));

        // Uses an empty passphrase, so the seed depends only on the words.
        byte[] seedBytes = Bip39Mnemonic.mnemonicToSeed(constructMnemonic, "");

        byte[] seedBytes32 = new byte[32];

        // Only the first 32 seed bytes are kept; a shorter seed would make arraycopy throw.
        System.arraycopy(seedBytes, 0, seedBytes32, 0, seedBytes32.length);

        String filPrivateKeyGenerateWithSeed = DalritorBlsSignUtil.filPrivateKeyGenerateWithSeed(ByteStringCodec.encode(seedBytes32));
        Signature2 signature = new Signature2(filPrivateKeyGenerateWithSeed, SignatureType.SigTypeBLS);
        signature.setText(constructMnemonic);

        return signature;
    }

}
