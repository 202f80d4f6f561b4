package com.melnetix.module.common.utils.trx.org.tron.bip39;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import java.util.Arrays;
import java.util.List;

/**
 * BIP39 words for raw bytes (16 to 32 bytes, a multiple of 4) and back, with the English list. The
 * words encode the bytes alone; a passphrase takes part only in deriving a seed from them.
 */
public class BIP39 {

    public static String encode(byte[] data, String passphrase) throws ValidationException {
        try {
            return String.join(" ", MnemonicCode.INSTANCE.toMnemonic(data));
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new ValidationException(e);
        }
    }

    public static byte[] decode(String mnemonic, String passphrase) throws ValidationException {
        List<String> words = Arrays.asList(mnemonic.trim().split("\\s+"));
        try {
            return MnemonicCode.INSTANCE.toEntropy(words);
        } catch (MnemonicException e) {
            throw new ValidationException(e);
        }
    }
}
