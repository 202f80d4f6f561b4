/*
 * Relays the pay-password dialog outcome to the confirm-transfer activity: errors go to its
 * onError, and an entered password starts building the transaction through the activity's wallet
 * presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import app.remote.api.PayPasswordManager;

class ConfirmTransferListener implements PayPasswordManager.PasswordCallback {
    final SecretNetworkConfirmTransferActivity activity;

    ConfirmTransferListener(SecretNetworkConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {

        // With no password set, the password dialog is shown; signing starts from its result.
        activity.startTransfer();
    }

    @Override
    public void onError3(String message) {
        activity.onError(message);
    }

    @Override
    public void onPassword(String pwd) {
        // Uses the activity's current transactionExtra, so it must be set before a password
        // arrives.
        activity.walletPresenter.prepareSignTx(activity.transactionExtra, pwd);
    }
}
