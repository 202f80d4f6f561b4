/*
 * Presenter for the address screen; it adds wallet storage on top of WalletPresenter.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class BtcAddressPresenterImpl<V extends BtcAddressContract.View2> extends WalletPresenter<V>
        implements BtcAddressContract.Presenter<V> {

    /**
     * Built through the factory's providers, and forwards all three dependencies to
     * WalletPresenter.
     */
    @Inject
    public BtcAddressPresenterImpl(Context context,
                                   WalletApi walletApi,
                                   PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Stores the changed wallet; true when it was written.
     */
    public boolean updateBtcWalletInfo(BtcWalletInfoBean walletInfo) {
        // Because of short-circuiting, updateWallet never runs when getNodeConfig() returns null,
        // and that case reports false. The activity's tap handler then skips the active-wallet and
        // event steps.
        return getNodeConfig() != null && getNodeConfig().updateWallet(walletInfo);
    }
}
