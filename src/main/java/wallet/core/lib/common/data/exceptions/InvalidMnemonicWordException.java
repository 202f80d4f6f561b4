package wallet.core.lib.common.data.exceptions;

/**
 * The mnemonic holds a word that is not in the word list.
 */
public class InvalidMnemonicWordException extends RuntimeException {

    public InvalidMnemonicWordException() {
    }
}
