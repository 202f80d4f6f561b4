/*
 * Adapts password prompt callbacks to the confirm-transfer activity: no password leads to
 * verifyPassword, an error message to onError, and an entered password to doTransfer with that
 * password.
 */
package com.melnetix.module.flow.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class FlowConfirmTransferListener implements PasswordCallback {
    final FlowConfirmTransferActivity activity;

    FlowConfirmTransferListener(FlowConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.verifyPassword();
    }

    @Override
    public void onError3(String s) {
        activity.onError(s);
    }

    @Override
    public void onPassword(String s) {
        activity.doTransfer(s);
    }
}
