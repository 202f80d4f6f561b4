/*
 * Routes the three outcomes of the pay-password prompt back to the confirm-transfer activity. No
 * password asks for a signature, an error is shown, and an entered password signs the stored
 * transaction through the presenter.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final NasConfirmTransferActivity activity;

    ConfirmTransferCallback(NasConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.requestSignature();
    }

    @Override
    public void onError3(String msg) {
        activity.onError(msg);
    }

    @Override
    public void onPassword(String str) {
        activity.presenter.signTransaction(activity.transactionExtra, str);
    }

}
