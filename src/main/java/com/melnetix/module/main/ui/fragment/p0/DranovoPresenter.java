package com.melnetix.module.main.ui.fragment.p0;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

/**
 * Adds nothing to WalletPresenter. saveTokenMarket, which DranovoFragment calls, is inherited from
 * the base class.
 */
public class DranovoPresenter<V extends DranovoContract.View2> extends WalletPresenter<V> implements DranovoContract.Presenter<V> {
    @Inject
    public DranovoPresenter(Context mContext,
                           WalletApi mWalletApi,
                           PluginProvider mPluginProvider) {

        super(mContext, mWalletApi, mPluginProvider);
    }

}
