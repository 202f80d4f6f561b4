/*
 * Exposes postMessage to page JavaScript and passes each raw message string unchanged to the
 * SolanaMessageListener on the WebView's bridge thread.
 */
package com.melnetix.module.main.ui.activity.d2.solana;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class SolanaJsInterface {
    private final SolanaMessageListener listener;

    public SolanaJsInterface(@NonNull SolanaMessageListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        listener.onMessage(message);
    }
}
