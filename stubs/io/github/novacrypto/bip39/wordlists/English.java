// Stand-in for novacrypto BIP39 (not served by any registry): the English BIP39 word list, read from bitcoinj's copy.
package io.github.novacrypto.bip39.wordlists;

import io.github.novacrypto.bip39.WordList;

import org.bitcoinj.crypto.MnemonicCode;

public enum English implements WordList {
    INSTANCE;

    @Override
    public String getWord(int index) {
        return MnemonicCode.INSTANCE.getWordList().get(index);
    }

    @Override
    public char getSpace() {
        return ' ';
    }
}
