/*
 * Routes the three password-callback outcomes back into the confirm activity: no password asks for
 * one, an error goes to onError, and a received password starts the transfer through the
 * activity's presenter with its stored transaction and repeat flag.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class PolygonConfirmTransferCallback implements PasswordCallback {

    final PolygonConfirmTransferActivity activity;

    PolygonConfirmTransferCallback(PolygonConfirmTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPassword() {
        activity.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String error) {
        activity.onError(error);
    }

    @Override
    public void onPassword(String password) {
        activity.transferPresenter
                .transfer(activity.transactionExtra, password, activity.repeatTransfer);
    }


}
