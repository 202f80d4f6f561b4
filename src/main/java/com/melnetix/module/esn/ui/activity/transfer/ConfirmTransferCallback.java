/*
 * Routes the outcomes of a pay-password prompt back into EsnConfirmTransferActivity, calling its
 * confirmTransfer, onError or presenter.transfer.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class ConfirmTransferCallback implements PasswordCallback{

    final EsnConfirmTransferActivity activity;

    ConfirmTransferCallback(EsnConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.confirmTransfer();
    }

    @Override
    public void onError3(String error) {
        activity.onError(error);
    }

    @Override
    public void onPassword(String password) {
        // Sends the entered password together with the activity's transactionExtra as read when
        // the callback fires, not when it was built.
        activity.presenter.transfer(activity.transactionExtra,password);
    }
}
