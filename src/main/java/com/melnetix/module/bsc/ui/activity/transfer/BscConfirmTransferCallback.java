/*
 * Adapts PasswordCallback to BscConfirmTransferActivity: a missing stored password makes the
 * activity prompt, errors go to onError, and a supplied password starts the transfer.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class BscConfirmTransferCallback implements PasswordCallback {

    final BscConfirmTransferActivity activity;

    BscConfirmTransferCallback(BscConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String msg) {
        activity.onError(msg);
    }

    @Override
    public void onPassword(String pwd) {
        // Reads transactionExtra and repeatTransfer from the activity when the password arrives,
        // not when this callback is built.
        activity.presenter.transfer(activity.transactionExtra, pwd, activity.repeatTransfer);
    }
}
