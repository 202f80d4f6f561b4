package com.melnetix.module.heco.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

/**
 * Routes password prompt results to the activity. No password makes it ask for one, an error goes to
 * its onError, and a password signs and sends its pending transaction.
 */
class HecoConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final HecoConfirmTransferActivity activity;

    HecoConfirmTransferCallback(HecoConfirmTransferActivity activity){
        this.activity=activity;
    }

    @Override
    public void onNoPassword(){
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String warning) {
        activity.onError(warning);
    }

    @Override
    public void onPassword(String password) {
        // transactionExtra and repeatTransfer are read at the moment the password arrives, not
        // when this callback was created.
        activity.transferPresenter.signAndSendTransfer(activity.transactionExtra, password, activity.repeatTransfer);
    }
}
