package com.melnetix.module.common.widgets.xpopup.interfaces;

/**
 * Hears a popup's life; override what is needed.
 */
public class SimpleCallback {

    /**
     * Runs each time the popup is about to show.
     */
    public void beforeShow() {
    }

    /**
     * Runs when the popup has been dismissed.
     */
    public void onDismiss() {
    }
}
