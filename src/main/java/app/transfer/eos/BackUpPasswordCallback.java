/*
 * Adapts PayPasswordManager's password callback to BackUpPresenter. A verified password goes
 * straight to private-key export. The no-password case instead reopens the presenter's own
 * password dialog flow for the same export.
 */
package app.transfer.eos;

import com.melnetix.module.common.bean.BackUpWay;

import app.remote.api.PayPasswordManager;

class BackUpPasswordCallback implements PayPasswordManager.PasswordCallback {

    final BackUpPresenter presenter;
    final BackUpPresenter.PasswordCallback passwordCallback;

    BackUpPasswordCallback(BackUpPresenter presenter, BackUpPresenter.PasswordCallback passwordCallback) {
        this.presenter = presenter;
        this.passwordCallback = passwordCallback;
    }

    @Override
    public void onNoPassword() {
        presenter.backUp(BackUpWay.PrivateKey, passwordCallback);
    }

    /**
     * Errors go to the view's onError, so the presenter must have a BackUpView attached when this
     * fires.
     */
    @Override
    public void onError3(String password) {
        ((BackUpContract.BackUpView) presenter.getView()).onError(password);
    }

    @Override
    public void onPassword(String password) {
        presenter.backUp(password, BackUpWay.PrivateKey);
    }
}
