/*
 * Presenter for the cloud asset detail screen that adds no behaviour of its own. Its @Inject
 * constructor only passes the context, WalletApi and PluginProvider on to the WalletPresenter
 * constructor.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail;

import android.content.Context;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class CloudAssetDetailPresenter<V extends AssetDetailContract.View2> extends WalletPresenter<V> implements AssetDetailContract.Presenter<V> {

    @Inject
    public CloudAssetDetailPresenter(@NotNull Context context, @NotNull WalletApi model, @NotNull PluginProvider configProvider) {
        super(context, model, configProvider);
    }
}
