/*
 * Builds NeoClaimPresenter instances for any view type V. get() takes one value from each of the
 * context, API and plugin providers and passes them to the constructor. It then runs the members
 * injector over the new object, so field injection follows construction and every get() call
 * yields a new presenter.
 */
package com.melnetix.module.main.ui.fragment.neo;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeoWalletPresenter_Factory<V extends NeoWalletContract.NeoWalletView> implements Factory<NeoClaimPresenter<V>> {

    /**
     * Applied after construction, so fields it injects are not yet set while the constructor runs.
     */
    private final MembersInjector<NeoClaimPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public NeoWalletPresenter_Factory(MembersInjector<NeoClaimPresenter<V>> membersInjector,
                                      Provider<Context> contextProvider,
                                      Provider<WalletApi> apiProvider,
                                      Provider<PluginProvider> pluginProvider) {

        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public NeoClaimPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new NeoClaimPresenter<>(contextProvider.get(), apiProvider.get(), pluginProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor; V is inferred from the members injector
     * passed in.
     */
    public static <V extends NeoWalletContract.NeoWalletView> Factory<NeoClaimPresenter<V>> create(
            MembersInjector<NeoClaimPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> apiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new NeoWalletPresenter_Factory<>(membersInjector, contextProvider, apiProvider, pluginProvider);
    }
}
