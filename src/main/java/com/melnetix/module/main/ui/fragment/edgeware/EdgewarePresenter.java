/*
 * Presenter for the Edgeware wallet screen that adds no behaviour of its own. Its injected
 * constructor only passes the context, wallet API and plugin provider to WalletPresenter, so
 * methods the fragment calls, such as getPluginConfig and getPoint, come from the base class
 * chain.
 */
package com.melnetix.module.main.ui.fragment.edgeware;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

public class EdgewarePresenter<V extends EdgewareContract.ViewContract> extends WalletPresenter<V> implements EdgewareContract.PresenterContract<V>{

    @Inject
    public EdgewarePresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }



}
