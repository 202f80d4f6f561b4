/*
 * Connects the pay-password check to the confirm screen: with no stored password it sends the user
 * to the password prompt, an error goes to the screen's error handler, and a supplied password
 * sends the transaction.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {
    final MovrConfirmTransferActivity target;

    ConfirmTransferCallback(MovrConfirmTransferActivity target) {
        this.target = target;
    }

    @Override
    public void onNoPassword() {
        target.askPasswordAndTransfer();
    }

    @Override
    public void onError3(String error) {
        target.onError(error);
    }

    @Override
    public void onPassword(String password) {
        // Sends the transaction with the entered password, using the transaction data and the
        // repeat flag held on the screen, so both must be set before the password check starts.
        target.transferPresenter.sendTransaction(target.transactionExtra, password, target.repeatTransfer);
    }
}
