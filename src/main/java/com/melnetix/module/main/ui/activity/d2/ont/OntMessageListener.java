/*
 * Callback for each raw message string posted from the page.
 */
package com.melnetix.module.main.ui.activity.d2.ont;

public interface OntMessageListener {
    void onMessage(String msg);
}
