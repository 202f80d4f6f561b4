/*
 * Supplies BscCollectionPresenter instances. get builds one from the current values of the
 * Context, WalletApi and PluginProvider providers, then runs the members injector on it before
 * returning it. Each call to get constructs a new presenter, and create is a static way to call
 * the constructor.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BscCollectionPresenter_Factory<V extends BscCollectionContract.BscCollectionView> implements Factory<BscCollectionPresenter<V>> {
    private final MembersInjector<BscCollectionPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public BscCollectionPresenter_Factory(MembersInjector<BscCollectionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BscCollectionPresenter<V> get() {
        // The raw constructor call is converted unchecked to BscCollectionPresenter<V>. Because V
        // is erased at run time, the same construction serves any view type.
        return MembersInjectors.injectMembers(this.membersInjector, new BscCollectionPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends BscCollectionContract.BscCollectionView> Factory<BscCollectionPresenter<V>> create(MembersInjector<BscCollectionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        // Also built as a raw type and converted unchecked to the generic Factory return type.
        return new BscCollectionPresenter_Factory(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
