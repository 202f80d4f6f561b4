package com.melnetix.module.dalritor.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for the presenter. Each get() call builds a new instance.
 */
public final class DalriTorAssetDetailPresenterFactory<V extends DalriTorAssetDetailContract.View2> implements Factory<DalriTorAssetDetailPresenter<V>> {
    private final Provider<PluginProvider> pluginConfigProvider;

    private final MembersInjector<DalriTorAssetDetailPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    public DalriTorAssetDetailPresenterFactory(MembersInjector<DalriTorAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public DalriTorAssetDetailPresenter<V> get() {
        // Runs the constructor injection first, then member injection on that same instance.
        // Members set by the injector therefore exist only after construction.
        return MembersInjectors.injectMembers(membersInjector, new DalriTorAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
    }

    /**
     * Static entry point for components. It only stores the providers, and nothing is resolved
     * until get() is called.
     */
    public static <V extends DalriTorAssetDetailContract.View2> Factory<DalriTorAssetDetailPresenter<V>> create(
            MembersInjector<DalriTorAssetDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new DalriTorAssetDetailPresenterFactory<V>(
                membersInjector,
                contextProvider,
                dataManagerProvider,
                pluginConfigProvider);
    }
}
