package wallet.core.lib.common.data.exceptions;

/**
 * The mnemonic does not have a valid number of words.
 */
public class InvalidMnemonicLengthException extends RuntimeException {

    public InvalidMnemonicLengthException() {
    }
}
