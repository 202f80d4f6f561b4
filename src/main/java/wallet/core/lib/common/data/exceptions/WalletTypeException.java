package wallet.core.lib.common.data.exceptions;

/**
 * The wallet is not of the type the operation needs.
 */
public class WalletTypeException extends RuntimeException {

    public WalletTypeException() {
    }
}
