package wallet.core.lib.common.data.exceptions;

/**
 * The chain reported the transfer as failed.
 */
public class TransferStatusException extends RuntimeException {

    public TransferStatusException() {
    }
}
