/*
 * Receives each raw text message that JsMessageBridge forwards from page JavaScript.
 */
package com.melnetix.module.main.ui.activity.extension.bridge;

public interface MessageReceiver {

    void onMessage(String message);

}
