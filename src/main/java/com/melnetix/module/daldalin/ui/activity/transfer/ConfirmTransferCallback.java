/*
 * Connects the pay-password prompt back to the confirm-transfer activity. A supplied password
 * sends the activity's current transactionExtra and isRepeatTransfer through its transfer
 * presenter. No password calls confirmTransfer again. An error message goes to the activity's
 * onError.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final DaldalinConfirmTransferActivity activity;

    ConfirmTransferCallback(DaldalinConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPassword(String password) {
        activity.transferPresenter.sendTransaction(activity.transactionExtra, password, activity.isRepeatTransfer);
    }

    @Override
    public void onNoPassword() {
        // With no stored password, the password dialog asks for one.
        activity.confirmTransfer();
    }

    @Override
    public void onError3(String message) {
        activity.onError(message);
    }
}
