package model.pair;

import java.util.List;

/**
 * The 2048 words of a BIP39 word list, in index order.
 */
public interface MnemonicWordList {
    List<String> getWords();
}
