package app.wallet.core.common.support.error;

/**
 * The password given does not decrypt the stored key.
 */
public class InvalidPasswordException extends RuntimeException {

    public InvalidPasswordException() {
    }
}
