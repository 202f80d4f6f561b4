package com.melnetix.module.near.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

/**
 * Forwards the password prompt outcome to the confirm screen. No password opens the password input, an
 * error is shown, and a password is used to request the key pair.
 */
class NearConfirmTransferCallback implements PasswordCallback {
    final NearConfirmTransferActivity activity;

    NearConfirmTransferCallback(NearConfirmTransferActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoPassword() {
        activity.showPasswordInput();
    }

    @Override
    public void onError3(String err) {
        activity.onError(err);
    }

    @Override
    public void onPassword(String password) {
        activity.requestKeypair(password);
    }



}
