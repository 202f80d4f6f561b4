package com.melnetix.module.common.widgets.xpopup.c;

/**
 * Hears a popup's life; override what is needed.
 */
public class g {

    /**
     * Runs each time the popup is about to show.
     */
    public void d() {
    }

    /**
     * Runs when the popup has been dismissed.
     */
    public void e() {
    }
}
