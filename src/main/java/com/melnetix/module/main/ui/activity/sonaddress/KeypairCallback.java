/*
 * Receives the plugin's password-check result and carries the entered password on to keypair
 * derivation.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;

import app.wallet.core.common.http.exception.ApiException;

class KeypairCallback implements ZalraLixKeypairCallBack {

    final PasswordCallback passwordCallback;
    final String password;

    KeypairCallback(PasswordCallback passwordCallback, String password) {
        this.passwordCallback = passwordCallback;
        this.password = password;
    }

    @Override
    public void errorException(ApiException e) {
        // On failure the loading indicator is hidden before the error is shown.
        passwordCallback.activity.hideLoading();
        passwordCallback.activity.onError(e);
    }

    @Override
    public void keypairCallBack(KeypairsBean keypairsBean) {
        // The returned keypairs are not used. Success moves on to derivation only when the
        // activity has already built its adapter, and that step is posted to the UI thread.
        if (passwordCallback.activity.adapter != null) {
            passwordCallback.activity.runOnUiThread(new CreateWalletRunnable(this));
        }
    }
}
