package app.wallet.dapp;

/**
 * Receives the balance found for one asset, as the amount text the node gave.
 */
public interface Presenter3 {
    void onBalance(String balance);
}
