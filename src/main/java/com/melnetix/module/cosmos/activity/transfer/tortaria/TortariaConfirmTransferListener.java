/*
 * Relays pay-password callbacks to TortariaConfirmTransferActivity. A missing stored password
 * makes the activity ask the user, an error message is passed to onError, and a supplied password
 * starts building the transaction struct.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import app.remote.api.PayPasswordManager.PasswordCallback;

class TortariaConfirmTransferListener implements PasswordCallback {
    private final TortariaConfirmTransferActivity activity;

    TortariaConfirmTransferListener(TortariaConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() { activity.askPasswordAndTransfer(); }

    @Override
    public void onError3(final String message) { activity.onError(message); }

    @Override
    public void onPassword(final String password) {
        // Reads the activity's transactionExtra when the password arrives, so that field must be
        // set by then.
        activity.confirmTransferPresenter.prepareSignTx(activity.transactionExtra, password);
    }
}
