/*
 * Presenter for the asset detail screen that declares only a constructor; every method it offers,
 * including bindTokenInfoIcon called by the activity, is inherited.
 */
package com.melnetix.module.torrenix.ui.activity.assetdetail;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public class TorrenixAssetDetailPresenter<V extends TorrenixAssetDetailContract.AssetDetailView> extends WalletPresenter<V> implements TorrenixAssetDetailContract.Presenter<V> {

    /**
     * The three arguments come from TorrenixAssetDetailPresenter_Factory.get, one from each of its
     * providers.
     */
    @Inject
    public TorrenixAssetDetailPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginsProvider) {
        super(mContext, mWalletApi, mPluginsProvider);
    }

}
