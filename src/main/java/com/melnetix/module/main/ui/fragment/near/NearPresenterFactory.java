/*
 * Creates a new NearPresenter on each get call from the context, WalletApi and PluginProvider
 * providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.near;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NearPresenterFactory<V extends NearContract.NearView> implements Factory<NearPresenter<V>> {
    /**
     * Run on each newly built presenter before get returns it.
     */
    private final MembersInjector<NearPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProviderProvider;

    public NearPresenterFactory(MembersInjector<NearPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    @Override
    public NearPresenter<V> get() {
        // Providers are read in the order of NearPresenter's constructor parameters; the presenter
        // is built with a raw type and returned typed as NearPresenter<V>.
        return MembersInjectors.injectMembers(this.membersInjector, new NearPresenter(this.contextProvider.get(), this.walletApiProvider.get(), this.pluginProviderProvider.get()));
    }

    /**
     * Static creator with the same effect as the constructor, with V inferred at the call site.
     */
    public static <V extends NearContract.NearView> Factory<NearPresenter<V>> create(MembersInjector<NearPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
        return new NearPresenterFactory(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }
}
