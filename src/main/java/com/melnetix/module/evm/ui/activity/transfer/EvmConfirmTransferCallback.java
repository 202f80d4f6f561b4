/*
 * Routes the pay-password prompt's outcome back to the confirm-transfer activity: the no-password
 * case calls confirmTransfer, an error string goes to onError, and an entered password is passed
 * to the activity's transfer presenter.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class EvmConfirmTransferCallback implements PasswordCallback {

    final EvmConfirmTransferActivity activity;

    EvmConfirmTransferCallback(EvmConfirmTransferActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNoPassword() {
        activity.confirmTransfer();
    }

    @Override
    public void onError3(String err) {
        activity.onError(err);
    }

    @Override
    public void onPassword(String pass) {
        // Reads transactionInfo and isRepeatTransfer at the moment the password arrives, so both
        // must already be set on the activity.
        activity.transferPresenter.transfer(activity.transactionInfo,pass,activity.isRepeatTransfer);
    }

}
