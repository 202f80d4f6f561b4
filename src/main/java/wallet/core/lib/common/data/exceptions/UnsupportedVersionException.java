package wallet.core.lib.common.data.exceptions;

/**
 * The keystore's version is not one this wallet reads.
 */
public class UnsupportedVersionException extends RuntimeException {

    public UnsupportedVersionException() {
    }
}
