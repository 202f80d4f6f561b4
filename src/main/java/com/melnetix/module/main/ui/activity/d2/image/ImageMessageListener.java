/*
 * Callbacks for a message from the page and for a password given for signing.
 */
package com.melnetix.module.main.ui.activity.d2.image;

public interface ImageMessageListener {
    void onMessage(String msg);

    void onSign(String password);
}
