package wallet.core.lib.common.data.exceptions;

/**
 * The keystore text is not a keystore of the expected form.
 */
public class KeystoreFormatException extends RuntimeException {

    public KeystoreFormatException() {
    }
}
