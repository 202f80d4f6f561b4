package app.common.data.error;

/**
 * The node did not accept the transaction.
 */
public class TransactionFailedException extends RuntimeException {

    public TransactionFailedException() {
    }
}
