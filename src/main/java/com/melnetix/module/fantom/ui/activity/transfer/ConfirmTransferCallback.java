/*
 * Routes the outcome of a payment-password check into the confirm-transfer activity: a missing
 * password prompts for one, an error is shown, and a supplied password starts the transfer.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class ConfirmTransferCallback implements PasswordCallback {

    final FantomConfirmTransferActivity activity;

    ConfirmTransferCallback(FantomConfirmTransferActivity activity) {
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
    public void onPassword(String msg) {
        activity.transferPresenter.transfer(activity.transactionExtra, msg, activity.repeatTransfer);
    }

}
