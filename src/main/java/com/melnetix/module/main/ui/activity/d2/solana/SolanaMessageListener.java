/*
 * Receives the raw JSON messages the page posts for Solana requests.
 */
package com.melnetix.module.main.ui.activity.d2.solana;

public interface SolanaMessageListener {
    void onMessage(String message);
}
