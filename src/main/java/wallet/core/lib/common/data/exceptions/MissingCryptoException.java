package wallet.core.lib.common.data.exceptions;

/**
 * The keystore has no crypto section.
 */
public class MissingCryptoException extends RuntimeException {

    public MissingCryptoException() {
    }
}
