package app.wallet.core.common.support.error;

import wallet.core.lib.common.data.exceptions.MacMismatchException;

/**
 * The password given does not decrypt the stored key.
 */
public class InvalidPasswordException extends MacMismatchException {

    public InvalidPasswordException() {
    }
}
