/*
 * Presenter for the Crust screen, typed to CrustContract's view. Its plugin config, point lookup
 * and token saving all come from WalletPresenter.
 */
package com.melnetix.module.main.ui.fragment.crust;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class CrustPresenter<V extends CrustContract.CrustView> extends WalletPresenter<V>
        implements CrustContract.CrustPresenterContract<V> {
    /**
     * Dagger passes the context, API service and plugin provider straight to WalletPresenter.
     */
    @Inject
    public CrustPresenter(Context context, WalletApi apiService, PluginProvider plugins) {
        super(context, apiService, plugins);
    }
}
