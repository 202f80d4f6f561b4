package model.pair;

import org.bitcoinj.crypto.MnemonicCode;

import java.util.List;

/**
 * The word list that stored phrases are written in and seeded from: the BIP39 English list.
 */
public class ChineseMnemonicWords implements MnemonicWordList {
    public static final ChineseMnemonicWords INSTANCE = new ChineseMnemonicWords();

    private ChineseMnemonicWords() {
    }

    @Override
    public List<String> getWords() {
        return MnemonicCode.INSTANCE.getWordList();
    }
}
