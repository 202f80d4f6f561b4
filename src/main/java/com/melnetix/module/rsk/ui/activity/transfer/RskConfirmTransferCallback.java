/*
 * Connects the pay-password prompt back to the confirm-transfer activity. A missing password opens
 * the password dialog, an error goes to the activity's error handler, and a supplied password
 * starts the transfer.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

class RskConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final RskConfirmTransferActivity activity;

    RskConfirmTransferCallback(RskConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.showPasswordDialog();
    }

    @Override
    public void onError3(String errorMsg) {
        activity.onError(errorMsg);
    }

    @Override
    public void onPassword(String password) {
        // Reads transactionExtra and gasPriceCoef from the activity only when the password
        // arrives, so both must already be set by then.
        activity.transferPresenter.transfer(activity.transactionExtra, password, activity.gasPriceCoef);
    }
}
