/*
 * Bridges password verification to the backup presenter. It always backs up the private key and
 * forwards the stored confirm callback when no password is set.
 */
package app.eos.wallet2;

import com.melnetix.module.common.bean.BackUpWay;

import app.remote.api.PayPasswordManager;

class BackUpKeyListener implements PayPasswordManager.PasswordCallback {
    final BackUpKeyPresenter presenter;
    final BackUpKeyPresenter.BackUpConfirmCallback callback;

    BackUpKeyListener(BackUpKeyPresenter presenter, BackUpKeyPresenter.BackUpConfirmCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onNoPassword() {

        // Without a configured password the presenter falls back to its own password dialog,
        // passing the confirm callback on.
        presenter.backUpWithCallback(BackUpWay.PrivateKey, callback);

    }

    /**
     * Verification errors are shown on the presenter's view, cast to the backup view type.
     */
    @Override
    public void onError3(String error) {
        ((BackUpKeyContract.BackUpKeyView) presenter.getView()).onError(error);

    }

    @Override
    public void onPassword(String password) {
        // A verified password goes straight to decrypting and backing up the private key.
        presenter.backUpKey(password, BackUpWay.PrivateKey);
    }
}
