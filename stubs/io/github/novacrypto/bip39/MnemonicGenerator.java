// Stand-in for novacrypto BIP39 (not served by any registry): entropy to mnemonic words, the encoding done by bitcoinj.
package io.github.novacrypto.bip39;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import java.util.List;

public class MnemonicGenerator {

    public interface Target {
        void append(CharSequence string);
    }

    private final WordList wordList;

    public MnemonicGenerator(WordList wordList) {
        this.wordList = wordList;
    }

    public void createMnemonic(byte[] entropy, Target target) {
        List<String> words;
        try {
            words = MnemonicCode.INSTANCE.toMnemonic(entropy);
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new IllegalArgumentException(e);
        }
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) {
                target.append(String.valueOf(wordList.getSpace()));
            }
            target.append(words.get(i));
        }
    }
}
