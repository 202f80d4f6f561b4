package app.remote.wallet.options;

/**
 * Options of a transfer submitted to the backend; sent as JSON.
 */
public class TransferOptions {
}
