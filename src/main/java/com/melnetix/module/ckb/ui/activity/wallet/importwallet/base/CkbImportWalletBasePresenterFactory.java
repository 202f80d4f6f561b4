/*
 * Dagger factory that builds a new CkbImportWalletBasePresenter on every get(). It takes the
 * Context, WalletApi and PluginProvider from their providers at that moment. It then runs the
 * members injector over the new presenter before returning it, and create is a static shorthand
 * for the constructor.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class CkbImportWalletBasePresenterFactory<V extends CkbImportWalletBaseContract.View2> implements Factory<CkbImportWalletBasePresenter<V>> {

    /**
     * Fills any injectable fields or methods of the presenter beyond its constructor arguments.
     */
    private final MembersInjector<CkbImportWalletBasePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataSourceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public CkbImportWalletBasePresenterFactory(MembersInjector<CkbImportWalletBasePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends CkbImportWalletBaseContract.View2> Factory<CkbImportWalletBasePresenter<V>> create(MembersInjector<CkbImportWalletBasePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginsProvider) {
        return new CkbImportWalletBasePresenterFactory<>(membersInjector, contextProvider, dataSourceProvider, pluginsProvider);
    }

    @Override
    public CkbImportWalletBasePresenter<V> get() {
        // The presenter is built with a raw type, so V constrains only the declared return type
        // and is not checked at runtime.
        return MembersInjectors.injectMembers(membersInjector, new CkbImportWalletBasePresenter(this.contextProvider.get(), this.dataSourceProvider.get(), this.pluginsProvider.get()));
    }
}
