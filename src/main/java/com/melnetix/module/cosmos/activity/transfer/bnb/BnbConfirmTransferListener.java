/*
 * Passes the results of the password prompt back to BnbConfirmTransferActivity: with no stored
 * password it asks the user, an error goes to onError, and a supplied password starts signing.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import app.remote.api.PayPasswordManager.PasswordCallback;

class BnbConfirmTransferListener implements PasswordCallback {

    final BnbConfirmTransferActivity activity;

    BnbConfirmTransferListener(BnbConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String errorMessage) {
        activity.onError(errorMessage);
    }

    @Override
    public void onPassword(String password) {
        // transactionExtra is read when the callback fires, so it must already be set by then.
        activity.transferPresenter.signZalraLixTx(activity.transactionExtra, password);
    }
}
