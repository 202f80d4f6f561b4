/*
 * Exposed to page script by TerraInjecter as terraInjecter: postMessage passes each message
 * unchanged to the handler on the WebView's bridge thread.
 */
package com.melnetix.module.main.ui.activity.terrainject;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class TerraJsBridge {
    private final TerraMessageHandler messageHandler;

    public TerraJsBridge(@NonNull TerraMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        messageHandler.handleMessage(message);
    }

}
