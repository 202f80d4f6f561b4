/*
 * Callback that receives one String result through onResult.
 */
package app.wallet.dapp;

public interface ResultCallback2 {
    void onResult(String result);
}
