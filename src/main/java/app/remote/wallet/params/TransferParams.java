package app.remote.wallet.params;

/**
 * Parameters of a transfer submitted to the backend; sent as JSON.
 */
public class TransferParams {
}
