/*
 * Hands each string that page script passes to postMessage, unchanged, to the listener given at
 * construction, for use with addJavascriptInterface.
 */
package com.melnetix.module.main.ui.activity.d2.image;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

class ImageJsBridge {

    private final ImageMessageListener callback;

    public ImageJsBridge(@NonNull ImageMessageListener callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String msg) {
        callback.onMessage(msg);
    }

}
