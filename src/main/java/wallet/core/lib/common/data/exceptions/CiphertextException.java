package wallet.core.lib.common.data.exceptions;

/**
 * The keystore's ciphertext could not be decrypted.
 */
public class CiphertextException extends RuntimeException {

    public CiphertextException() {
    }
}
