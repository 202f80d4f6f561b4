package app.crypto.mnemonic;

import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import model.pair.ChineseMnemonicWords;
import model.pair.MnemonicWordList;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;

/**
 * BIP39 phrases: generation, entropy in either direction for a given word list, and the seed.
 */
public final class Bip39Mnemonic {

    private static final int ENTROPY_BYTES = 16;
    private static final Pattern HEX = Pattern.compile("^[0-9a-fA-F]+$");
    private static final Map<MnemonicWordList, MnemonicCode> CODES = new HashMap<>();

    private Bip39Mnemonic() {
    }

    /**
     * The 64-byte BIP39 seed of the phrase and passphrase.
     */
    public static byte[] mnemonicToSeed(String mnemonic, String passphrase) {
        return MnemonicCode.toSeed(split(mnemonic), passphrase);
    }

    /**
     * A new 12-word phrase in the default word list.
     */
    public static String generateMnemonic() {
        return generateMnemonic(ChineseMnemonicWords.INSTANCE);
    }

    /**
     * A new 12-word phrase in the given word list.
     */
    public static String generateMnemonic(MnemonicWordList wordList) {
        byte[] entropy = new byte[ENTROPY_BYTES];
        new SecureRandom().nextBytes(entropy);
        return entropyToMnemonic(entropy, wordList);
    }

    /**
     * The entropy that the phrase spells in the given word list.
     */
    public static byte[] mnemonicToEntropy(String mnemonic, MnemonicWordList wordList) {
        try {
            return codeOf(wordList).toEntropy(split(mnemonic));
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new InvalidMnemonicLengthException();
        } catch (MnemonicException.MnemonicWordException | MnemonicException.MnemonicChecksumException e) {
            throw new InvalidMnemonicWordException();
        }
    }

    /**
     * The phrase that spells the entropy in the given word list.
     */
    public static String entropyToMnemonic(byte[] entropy, MnemonicWordList wordList) {
        try {
            return Utils.SPACE_JOINER.join(codeOf(wordList).toMnemonic(entropy));
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new InvalidMnemonicLengthException();
        }
    }

    /**
     * A hex entropy becomes its phrase in the given word list; a phrase becomes its entropy in hex.
     */
    public static String convert(String text, MnemonicWordList wordList) {
        String trimmed = text.trim();
        if (HEX.matcher(trimmed).matches()) {
            return entropyToMnemonic(Utils.HEX.decode(trimmed.toLowerCase()), wordList);
        }
        return Utils.HEX.encode(mnemonicToEntropy(trimmed, wordList));
    }

    private static List<String> split(String mnemonic) {
        return Arrays.asList(mnemonic.trim().split("\\s+"));
    }

    private static synchronized MnemonicCode codeOf(MnemonicWordList wordList) {
        MnemonicCode code = CODES.get(wordList);
        if (code == null) {
            String words = String.join("\n", wordList.getWords());
            try {
                code = new MnemonicCode(new ByteArrayInputStream(words.getBytes(StandardCharsets.UTF_8)), null);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            CODES.put(wordList, code);
        }
        return code;
    }
}
