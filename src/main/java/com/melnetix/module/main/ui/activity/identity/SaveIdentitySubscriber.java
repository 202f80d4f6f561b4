/*
 * Receives the decrypted mnemonic and asks the presenter to create wallets for the selected items
 * with the same password; on failure it hides loading and shows the error.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.core.common.http.exception.ApiException;

class SaveIdentitySubscriber extends BaseSubscriber<String> {
    final PasswordVerifyCallback passwordVerifyCallback;
    /**
     * Kept because createWallets needs the password as well as the decrypted mnemonic.
     */
    final String password;

    SaveIdentitySubscriber(PasswordVerifyCallback passwordVerifyCallback, String password) {
        this.passwordVerifyCallback = passwordVerifyCallback;
        this.password = password;
    }

    @Override
    public void onError(ApiException e) {
        // Loading is hidden first so the error message is not covered by the progress view.
        passwordVerifyCallback.confirmClickAction.activity.hideLoading();
        passwordVerifyCallback.confirmClickAction.activity.onError(e.getMessage());
    }

    @Override
    public void onNext(String mnemonic) {
        // Hands off selection, wallet name, password and mnemonic; completion comes back through
        // the presenter to returnCreateSuccess.
        passwordVerifyCallback.confirmClickAction.activity.presenter.createWallets(
                passwordVerifyCallback.identities,
                passwordVerifyCallback.confirmClickAction.walletName,
                password,
                mnemonic);
    }
}
