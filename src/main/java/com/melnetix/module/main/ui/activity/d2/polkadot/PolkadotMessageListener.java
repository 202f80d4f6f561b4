/*
 * Receives the raw JSON messages the page posts for Polkadot requests.
 */
package com.melnetix.module.main.ui.activity.d2.polkadot;

public interface PolkadotMessageListener {
    void onMessage(String message);
}
