/*
 * A single no-argument callback, onClose, for close notifications.
 */
package com.melnetix.module.main.ui.activity.dapp;

public interface ExtensionCloseListener {

    void onClose();

}
