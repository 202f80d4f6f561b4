package wallet.core.lib.common.data.exceptions;

/**
 * The keystore's cipher could not be set up from its parameters.
 */
public class CipherInitException extends RuntimeException {

    public CipherInitException() {
    }
}
