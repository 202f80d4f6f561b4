/*
 * Callback for each raw message string posted from the page.
 */
package com.melnetix.module.main.ui.activity.d2.near;

public interface NearMessageListener {
    void onMessage(String msg);
}
