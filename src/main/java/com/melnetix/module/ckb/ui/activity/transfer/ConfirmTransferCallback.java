/*
 * Routes the results of a payment password request back to the confirm activity: no password opens
 * the password dialog, an error goes to onError, and an entered password starts the send.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class ConfirmTransferCallback implements PasswordCallback {
    /**
     * The activity's fields are read when a callback fires, not when this object is built.
     */
    final CkbConfirmTransferActivity activity;

    ConfirmTransferCallback(CkbConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.showPayPasswordDialog();
    }

    @Override
    public void onError3(String e) {
        activity.onError(e);
    }

    @Override
    public void onPassword(String password) {
        // Forwards the entered password, together with the activity's transactionExtra and
        // totalBalance, to sendZalraLixTransfer.
        activity.transferPresenter.sendZalraLixTransfer(activity.transactionExtra, password, activity.totalBalance);
    }
}
