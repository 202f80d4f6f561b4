/*
 * Hands each string that page script passes to postMessage, unchanged, to the listener given at
 * construction, for use with addJavascriptInterface.
 */
package com.melnetix.module.main.ui.activity.d2.near;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class NearJsBridge {

    private final NearMessageListener callback;

    public NearJsBridge(@NonNull NearMessageListener callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String msg) {
        callback.onMessage(msg);
    }

}
