/*
 * Runs on the UI thread and passes the activity's current list rows, wallet, verified password and
 * selection count to the presenter, which derives the selected keypairs.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

class CreateWalletRunnable implements Runnable {

    final KeypairCallback keypairCallback;

    CreateWalletRunnable(KeypairCallback keypairCallback) {
        this.keypairCallback = keypairCallback;
    }

    @Override
    public void run() {
        keypairCallback.passwordCallback.activity.presenter.deriveSelectedKeypairs(keypairCallback.passwordCallback.activity.adapter.getData(), keypairCallback.passwordCallback.activity.walletInfo, keypairCallback.password, keypairCallback.passwordCallback.activity.selectedCount);
    }
}
