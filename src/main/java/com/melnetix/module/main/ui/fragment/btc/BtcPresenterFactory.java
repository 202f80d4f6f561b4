/*
 * Creates a new BtcPresenter on each get call from the context, WalletApi and PluginProvider
 * providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.btc;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BtcPresenterFactory<V extends BtcContract.BtcView> implements Factory<BtcPresenter<V>> {
    /**
     * Run on each newly built presenter before get returns it.
     */
    private final MembersInjector<BtcPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProviderProvider;

    public BtcPresenterFactory(MembersInjector<BtcPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    @Override
    public BtcPresenter<V> get() {
        // Providers are read in the order of BtcPresenter's constructor parameters; the presenter
        // is built with a raw type and returned typed as BtcPresenter<V>.
        return MembersInjectors.injectMembers(this.membersInjector, new BtcPresenter(this.contextProvider.get(), this.walletApiProvider.get(), this.pluginProviderProvider.get()));
    }

    /**
     * Static creator with the same effect as the constructor, with V inferred at the call site.
     */
    public static <V extends BtcContract.BtcView> Factory<BtcPresenter<V>> create(MembersInjector<BtcPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
        return new BtcPresenterFactory(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }
}
