/*
 * Hands the outcome of pay-password verification back to the backup presenter. With no stored
 * password it falls back to the presenter's own dialog flow, a verified password exports the
 * private key at once, and an error goes to the view.
 */
package app.eos.wallet;

import com.melnetix.module.common.bean.BackUpWay;

import app.remote.api.PayPasswordManager;

class BackUpVerifyListener implements PayPasswordManager.PasswordCallback {

    final BackUpWalletPresenter presenter;
    /**
     * Passed on only in the no-password case; onPassword exports without invoking it.
     */
    final BackUpWalletPresenter.DoneCallback callback;

    BackUpVerifyListener(BackUpWalletPresenter backUpWalletPresenter, BackUpWalletPresenter.DoneCallback doneCallback) {
        this.presenter = backUpWalletPresenter;
        this.callback = doneCallback;
    }

    @Override
    public void onNoPassword() {
        presenter.backUp(BackUpWay.PrivateKey, callback);
    }

    @Override
    public void onError3(String error) {
        ((BackUpContract.BackUpView) presenter.getView()).onError(error);
    }

    @Override
    public void onPassword(String password) {
        presenter.exportPrivateKey(password, BackUpWay.PrivateKey);
    }
}
