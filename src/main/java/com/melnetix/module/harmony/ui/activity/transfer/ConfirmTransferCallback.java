/*
 * Adapts the pay-password callback to the confirm-transfer screen. When no password is stored, the
 * activity asks for one. An error goes to the activity's onError. A supplied password is passed,
 * with the activity's pending transfer data, to its presenter to sign and send.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class ConfirmTransferCallback implements PasswordCallback {
    final HarmonyConfirmTransferActivity activity;

    ConfirmTransferCallback(HarmonyConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.requestPasswordAndTransfer();
    }

    @Override
    public void onError3(String msg) {
        activity.onError(msg);
    }

    @Override
    public void onPassword(String s) {
        activity.presenter.signAndSendTransfer(activity.transactionExtra, s, activity.gasPriceCoef, activity.fromShard, activity.toShard);
    }
}
