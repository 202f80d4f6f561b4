package wallet.core.lib.common.data.exceptions;

/**
 * The address derived from the key is not the wallet's address.
 */
public class AddressMismatchException extends RuntimeException {

    public AddressMismatchException() {
    }
}
