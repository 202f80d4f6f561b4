package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import app.remote.api.PayPasswordManager;

/**
 * Routes the pay-password prompt's outcome back into the confirm activity.
 */
class ConfirmTransferListener implements PayPasswordManager.PasswordCallback {
    final SecretNetworkConfirmTransferActivity activity;

    ConfirmTransferListener(SecretNetworkConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {

        // With no password set, only the toolbar is set up again; no signing is started.
        activity.setupToolbar();
    }

    @Override
    public void onFailure(String message) {
        activity.onError(message);
    }

    @Override
    public void onPassword(String pwd) {
        // Signing starts only here, with the entered password and the activity's pending transfer.
        activity.walletPresenter.prepareSignTx(activity.transactionExtra, pwd);
    }
}
