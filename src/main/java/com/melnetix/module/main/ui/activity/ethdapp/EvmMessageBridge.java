/*
 * Object for page script: each postMessage call is passed unchanged to the handler given at
 * construction, which must not be null.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class EvmMessageBridge {

    private final EvmMessageHandler handler;

    public EvmMessageBridge(@NonNull EvmMessageHandler handler){
        this.handler = handler;
    }

    @JavascriptInterface
    public void postMessage(String message){
        handler.handleMessage(message);
    }

}
