/*
 * Creates EosAssetDetailPresenter instances for Dagger. Each get call takes a context, a WalletApi
 * and a PluginProvider from their providers and constructs a new presenter. It then passes the
 * presenter through the members injector before returning it, so no instance is kept here.
 */
package com.melnetix.module.eos.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosAssetDetailPresenter_Factory<V extends EosAssetDetailContract.View2> implements Factory<EosAssetDetailPresenter<V>> {
    /**
     * Runs after construction to fill any injectable members of the presenter.
     */
    private final MembersInjector<EosAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi argument, despite its name.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EosAssetDetailPresenter_Factory(MembersInjector<EosAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EosAssetDetailPresenter<V> get() {
        // Builds a fresh presenter on every call and injects its members before returning it.
        return MembersInjectors.injectMembers(membersInjector, new EosAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that wraps the four inputs in a new factory.
     */
    public static <V extends EosAssetDetailContract.View2> Factory<EosAssetDetailPresenter<V>> create(MembersInjector<EosAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosAssetDetailPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
