/*
 * Routes the pay-password prompt's three outcomes to the confirm-transfer activity: no password
 * asks it for one, an error goes to its onError, and a password starts the recent-block-hash load
 * on its wallet presenter.
 */
package com.melnetix.module.solana.activity.transfer;

import app.remote.api.PayPasswordManager;

class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

    final SolanaConfirmTransferActivity activity;

    ConfirmTransferCallback(SolanaConfirmTransferActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.requestPassword();
    }

    @Override
    public void onError3(String err) {
        activity.onError(err);
    }

    @Override
    public void onPassword(String password) {

        activity.walletPresenter.loadRecentBlockHash(password);
    }

}
