/*
 * Forwards each string that a page posts through the postMessage script method, unchanged, to the
 * MessageHandler given at construction.
 */
package com.melnetix.module.main.ui.activity.dapp.dalritor;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class JsBridge {

    private final MessageHandler handler;

    public JsBridge(@NonNull MessageHandler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        handler.onMessage(message);
    }

}
