// Stand-in for novacrypto BIP39 (not served by any registry), as the ONT SDK's MnemonicCode calls it: a BIP39 word list.
package io.github.novacrypto.bip39;

public interface WordList {

    String getWord(int index);

    char getSpace();
}
