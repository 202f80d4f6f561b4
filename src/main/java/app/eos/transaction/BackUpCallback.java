/*
 * Connects the pay-password check to the backup presenter. An entered password goes straight to
 * backUpWithPassword, a missing password falls back to the prompt flow with the held callback, and
 * an error message goes to the view. All three paths use the PrivateKey way.
 */
package app.eos.transaction;

import com.melnetix.module.common.bean.BackUpWay;

import app.remote.api.PayPasswordManager;

class BackUpCallback implements PayPasswordManager.PasswordCallback {
    final BackUpPresenter presenter;
    final BackUpPresenter.Callback callback;

    BackUpCallback(BackUpPresenter presenter,
                   BackUpPresenter.Callback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onPassword(String password) {
        presenter.backUpWithPassword(password, BackUpWay.PrivateKey);
    }

    @Override
    public void onNoPassword() {
        presenter.backUpWithCallback(BackUpWay.PrivateKey, callback);
    }

    @Override
    public void onError3(String message) {
        ((BackUpContract.View2) presenter.getView()).onError(message);
    }
}
