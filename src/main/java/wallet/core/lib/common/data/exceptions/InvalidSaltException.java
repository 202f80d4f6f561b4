package wallet.core.lib.common.data.exceptions;

/**
 * The keystore's salt is missing or malformed.
 */
public class InvalidSaltException extends RuntimeException {

    public InvalidSaltException() {
    }
}
