package com.melnetix.module.nas.ui.activity.transfer;

import app.wallet.core.common.password.PasswordManager;

/**
 * Forwards password results to the confirm activity. A password triggers signing of the activity's
 * transactionExtra.
 */
class ConfirmTransferCallback implements PasswordManager.PasswordCallback {

    final NasConfirmTransferActivity activity;

    ConfirmTransferCallback(NasConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.setupToolbar();
    }

    @Override
    public void onError(String msg) {
        activity.onError(msg);
    }

    @Override
    public void onPassword(String str) {
        activity.presenter.signTransaction(activity.transactionExtra, str);
    }

}
