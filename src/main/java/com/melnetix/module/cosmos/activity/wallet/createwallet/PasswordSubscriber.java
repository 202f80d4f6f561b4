/*
 * Takes the mnemonic decrypted by decryptMnemonic and imports it through the plugin for chainKey,
 * passing a KeypairCallback that continues on to wallet creation. It also holds the two passwords
 * that step needs.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.core.res.R;

class PasswordSubscriber extends BaseSubscriber<String> {

    final CreateCosmosWalletPresenter presenter;
    final String chainKey;
    final String password;
    final String walletPassword;

    PasswordSubscriber(CreateCosmosWalletPresenter presenter, String chainKey, String password, String walletPassword) {
        this.presenter = presenter;
        this.chainKey = chainKey;
        this.password = password;
        this.walletPassword = walletPassword;
    }

    @Override
    public void onError(ApiException e) {
        // Every decryption error, whatever its cause, is shown as a password error after loading
        // is dismissed.
        presenter.dismissLoading();
        presenter.getView().onError(R.string.password_error);
    }

    @Override
    public void onNext(String decryText) {

        PluginApi plugin = presenter.getPluginConfig().getPlugin(chainKey);
        // With no plugin for chainKey, the import is skipped, loading is dismissed, and the view
        // gets the plugin error message.
        if (plugin != null) {
            plugin.importPrivateKey(JsParams.buildPrivateKeyParams(password, decryText), new KeypairCallback(this));
        }   else {

            presenter.dismissLoading();
            presenter.getView().onError(R.string.invaild_plugin);
        }
    }
}
