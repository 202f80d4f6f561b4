/*
 * Connects pay-password verification results to WalletBackupPresenter. With no password set, it
 * starts the private-key backup flow with the stored callback. A given password goes straight to
 * exportKey, and an error message goes to the presenter's backup view.
 */
package app.eos.transfer;

import com.melnetix.module.common.bean.BackUpWay;

import app.remote.api.PayPasswordManager;

class BackupCallbackAdapter implements PayPasswordManager.PasswordCallback {
    final WalletBackupPresenter presenter;
    final WalletBackupPresenter.OnVerifiedCallback callback;

    BackupCallbackAdapter(WalletBackupPresenter presenter, WalletBackupPresenter.OnVerifiedCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onNoPassword() {
        presenter.backup(BackUpWay.PrivateKey, callback);
    }

    @Override
    public void onError3(String message) {
        ((WalletBackupContract.View2)presenter.getView()).onError(message);
    }

    @Override
    public void onPassword(String password) {
        presenter.exportKey(password, BackUpWay.PrivateKey);
    }
}
