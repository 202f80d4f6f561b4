/*
 * Exposes postMessage to page JavaScript and forwards each raw message string unchanged to the
 * PolkadotMessageListener on the WebView's bridge thread.
 */
package com.melnetix.module.main.ui.activity.d2.polkadot;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class PolkadotJsInterface {
    private final PolkadotMessageListener listener;

    public PolkadotJsInterface(@NonNull PolkadotMessageListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        listener.onMessage(message);
    }
}
