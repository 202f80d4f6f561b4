package wallet.core.lib.common.data.exceptions;

/**
 * The private key given is not a valid key for the chain.
 */
public class InvalidPrivateKeyException extends RuntimeException {

    public InvalidPrivateKeyException() {
    }
}
