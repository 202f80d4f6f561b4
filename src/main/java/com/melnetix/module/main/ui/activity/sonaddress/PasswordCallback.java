/*
 * Handles the password dialog's output. A resource id is shown as an error, while text is treated
 * as the password and sent to the plugin for the wallet's blockchain to be checked.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;

import com.melnetix.module.common.configs.plugins.PluginApi;

import app.kit.core.main.R;

class PasswordCallback implements MessageCallback {

    final SonAddressActivity activity;

    PasswordCallback(SonAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessageRes(int res) {
        activity.onError(res);
    }

    @Override
    public void showMessage(String s) {
        activity.showLoading();
        // With no plugin for that blockchain, the loading started above is undone and an
        // invalid-plugin error is shown.
        PluginApi pluginApi = activity.presenter.getPluginConfig().getPlugin(activity.walletInfo.getBlockchain());
        if (pluginApi != null) {
            pluginApi.verifyPassword(JsParams.buildWalletParams(s, activity.walletInfo), new KeypairCallback(this, s));
        } else {
            activity.hideLoading();
            activity.onError(R.string.invaild_plugin);
        }
    }
}
