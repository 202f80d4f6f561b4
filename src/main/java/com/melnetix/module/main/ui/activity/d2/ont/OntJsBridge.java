/*
 * Hands each string that page script passes to postMessage, unchanged, to the listener given at
 * construction, for use with addJavascriptInterface.
 */
package com.melnetix.module.main.ui.activity.d2.ont;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

class OntJsBridge {

    private final OntMessageListener callback;

    public OntJsBridge(@NonNull OntMessageListener callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String msg) {
        callback.onMessage(msg);
    }
}
