package wallet.core.lib.common.data.exceptions;

/**
 * The scrypt key derivation of the keystore failed.
 */
public class ScryptException extends RuntimeException {

    public ScryptException() {
    }
}
