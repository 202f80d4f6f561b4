package app.eos.wallet2;

/**
 * Receives the permission an account's key holds (for example "active" or "owner") together with
 * that public key, when a permission check finishes instead of the view.
 */
public interface TransferErrorCallback {

    void onError(String permission, String publicKey);
}
