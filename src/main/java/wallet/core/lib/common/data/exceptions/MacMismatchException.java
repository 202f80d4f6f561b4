package wallet.core.lib.common.data.exceptions;

/**
 * The keystore's MAC does not match the one derived from the password: the password is wrong.
 */
public class MacMismatchException extends RuntimeException {

    public MacMismatchException() {
    }

    public MacMismatchException(String message) {
        super(message);
    }
}
