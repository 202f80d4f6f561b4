/*
 * Hands the pay-password outcome back to the confirm-transfer activity: no password leads to
 * password entry, an error goes to its error handler, and a password starts the transfer.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

/**
 * 密码回调，拿到密码后发起转账
 */
class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final VeChainConfirmTransferActivity activity;

    ConfirmTransferCallback(VeChainConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.inputPasswordAndTransfer();
    }

    @Override
    public void onError3(String error) {
        activity.onError(error);
    }

    @Override
    public void onPassword(String password) {
        // The activity's fields are read when the password arrives, so the transaction extra and
        // gas coefficient in effect at that moment are the ones sent.
        activity.confirmTransferPresenter.transfer(activity.transactionExtra, password, activity.gasPriceCoef);
    }
}
