/*
 * Presenter for View2 screens, built on WalletPresenter. Its injectable constructor passes the
 * context, wallet API and plugin provider up unchanged. onResult shows the loading view only when
 * the result string is non-null and a view is attached, and onMessage does nothing.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

public class FlowManageWalletPresenter<V extends FlowManageWalletContract.View2> extends WalletPresenter<V>
        implements FlowManageWalletContract.Presenter<V> {

    @Inject
    public FlowManageWalletPresenter(Context mContext, WalletApi mWalletService, PluginProvider pluginProvider) {
        super(mContext, mWalletService, pluginProvider);
    }

    @Override
    public void onResult(String result, boolean isSuccess) {
        // Both conditions must hold; a null result or a detached view leaves the UI untouched.
        if (result != null && isViewAttached()) {
            showLoadingView();
        }
    }

    @Override
    public void onMessage(String message) {
    }
}
