// Stand-in for novacrypto BIP39 (not served by any registry): mnemonic to seed, as the ONT SDK calls it.
package io.github.novacrypto.bip39;

public class SeedCalculator {

    public SeedCalculatorByWordListLookUp withWordsFromWordList(WordList wordList) {
        return new SeedCalculatorByWordListLookUp(wordList);
    }
}
