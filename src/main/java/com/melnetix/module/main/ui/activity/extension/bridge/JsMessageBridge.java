/*
 * Object registered with a WebView whose one annotated method, postMessage, lets page JavaScript
 * pass a string that is forwarded unchanged to the given MessageReceiver.
 */
package com.melnetix.module.main.ui.activity.extension.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class JsMessageBridge {

    private final MessageReceiver receiver;

    public JsMessageBridge(@NonNull MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @JavascriptInterface
    public void postMessage(String msg) {
        receiver.onMessage(msg);
    }

}
