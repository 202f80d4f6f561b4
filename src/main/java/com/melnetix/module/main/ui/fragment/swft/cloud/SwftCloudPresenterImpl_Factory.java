/*
 * Builds SwftCloudPresenterImpl instances for Dagger. get() constructs a new presenter from the
 * current context, WalletApi and PluginProvider values, then runs the members injector on it
 * before returning it. The factory caches nothing, so each get() yields a separate presenter
 * unless an outer scope caches it.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SwftCloudPresenterImpl_Factory<V extends PermissionUpdateListener.TransferView>
        implements Factory<SwftCloudPresenterImpl<V>> {

    /**
     * Applies field and method injection to each newly built presenter.
     */
    private final MembersInjector<SwftCloudPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProviderProvider;

    public SwftCloudPresenterImpl_Factory(MembersInjector<SwftCloudPresenterImpl<V>> membersInjector,
                               Provider<Context> contextProvider,
                               Provider<WalletApi> walletApiProvider,
                               Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    /**
     * A static entry point that keeps the type parameter V, so this one factory class serves any
     * view type bound to the TransferView contract.
     */
    public static <V extends PermissionUpdateListener.TransferView> Factory<SwftCloudPresenterImpl<V>> create(
            MembersInjector<SwftCloudPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        return new com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudPresenterImpl_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }

    @Override
    public SwftCloudPresenterImpl<V> get() {
        // Construction comes before member injection, so the presenter's constructor cannot rely
        // on injected members.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SwftCloudPresenterImpl<V>(
                        contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
    }
}
