package com.melnetix.module.cosmos.activity.transfer.cosmos;

import app.remote.api.PayPasswordManager;

/**
 * Sends pay-password results back to the confirm screen. With no password set it calls
 * askPasswordAndTransfer(). With a password entered it signs activity.transactionExtra using that password.
 */
class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback{

    final CosmosConfirmTransferActivity activity;

    ConfirmTransferCallback(CosmosConfirmTransferActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String errorMsg) {
        activity.onError(errorMsg);
    }

    @Override
    public void onPassword(String password) {
        activity.transferPresenter.signTransaction(activity.transactionExtra, password);
    }
}
