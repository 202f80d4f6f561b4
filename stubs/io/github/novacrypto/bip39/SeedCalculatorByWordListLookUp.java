// Stand-in for novacrypto BIP39 (not served by any registry): the BIP39 seed (PBKDF2) of checked words, done by bitcoinj.
package io.github.novacrypto.bip39;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SeedCalculatorByWordListLookUp {

    private final WordList wordList;

    SeedCalculatorByWordListLookUp(WordList wordList) {
        this.wordList = wordList;
    }

    public byte[] calculateSeed(Collection<? extends CharSequence> mnemonic, String passphrase) {
        List<String> words = new ArrayList<>();
        for (CharSequence word : mnemonic) {
            words.add(word.toString());
        }
        try {
            MnemonicCode.INSTANCE.check(words);
        } catch (MnemonicException e) {
            throw new IllegalArgumentException("not a mnemonic of " + wordList.getClass().getSimpleName(), e);
        }
        return MnemonicCode.toSeed(words, passphrase);
    }
}
