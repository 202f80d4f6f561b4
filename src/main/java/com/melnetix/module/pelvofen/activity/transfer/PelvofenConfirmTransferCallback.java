/*
 * Adapts PayPasswordManager's password callback to the confirm-transfer activity: a supplied
 * password goes to sendTransfer, the no-password case goes to askPasswordAndTransfer, and an error
 * message goes to onError.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import app.remote.api.PayPasswordManager;

class PelvofenConfirmTransferCallback implements PayPasswordManager.PasswordCallback{
    final PelvofenConfirmTransferActivity activity;

    PelvofenConfirmTransferCallback(PelvofenConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String error) {
        activity.onError(error);
    }

    @Override
    public void onPassword(String password) {
        activity.sendTransfer(password);
    }
}
