/*
 * Single callback that receives each raw message string a page posts through JsBridge.
 */
package com.melnetix.module.main.ui.activity.dapp.harmony;

public interface MessageHandler {
    void onMessage(String message);
}
