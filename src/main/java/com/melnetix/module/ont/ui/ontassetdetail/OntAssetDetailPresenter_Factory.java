/*
 * Dagger factory for OntAssetDetailPresenter. Each get() reads a context, a WalletApi and a
 * PluginProvider from its providers, calls the injected constructor, then applies the members
 * injector to the new instance and returns it. The providers are read again on every call, so
 * whether those dependencies are shared depends on the providers themselves.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

@SuppressWarnings("all")
public final class OntAssetDetailPresenter_Factory<V extends OntAssetDetailContract.AssetDetailView> implements Factory<OntAssetDetailPresenter<V>> {

    /**
     * Applies field and method injection to each presenter after construction. It is stored
     * alongside the three constructor providers.
     */
    private final MembersInjector<OntAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginManagerProvider;

    public OntAssetDetailPresenter_Factory(MembersInjector<OntAssetDetailPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataManagerProvider
            , Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public OntAssetDetailPresenter<V> get() {
        // Constructor arguments are supplied first and members injection second, so injected
        // members are set only after the WalletPresenter constructor has run.
        return MembersInjectors.injectMembers(membersInjector, new OntAssetDetailPresenter<V>(contextProvider.get(),
                dataManagerProvider.get(), pluginManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the four providers. The view type V is fixed by the caller.
     */
    public static <V extends OntAssetDetailContract.AssetDetailView> Factory<OntAssetDetailPresenter<V>> create(MembersInjector<OntAssetDetailPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataManagerProvider
            , Provider<PluginProvider> pluginManagerProvider) {
        return new OntAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginManagerProvider);
    }
}
