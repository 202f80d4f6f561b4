package com.melnetix.module.daldalin.ui.activity.transfer;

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
public final class DaldalinTransferPresenterFactory<V extends DaldalinTransferContract.View2> implements Factory<DaldalinTransferPresenter<V>> {
    private final Provider<PluginProvider> pluginConfigProvider;

    private final MembersInjector<DaldalinTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    public DaldalinTransferPresenterFactory(MembersInjector<DaldalinTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public DaldalinTransferPresenter<V> get() {
        // Runs the constructor injection first, then member injection on that same instance.
        // Members set by the injector therefore exist only after construction.
        return MembersInjectors.injectMembers(membersInjector, new DaldalinTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
    }

    /**
     * Static entry point for components. It only stores the providers, and nothing is resolved
     * until get() is called.
     */
    public static <V extends DaldalinTransferContract.View2> Factory<DaldalinTransferPresenter<V>> create(
            MembersInjector<DaldalinTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new DaldalinTransferPresenterFactory<V>(
                membersInjector,
                contextProvider,
                dataManagerProvider,
                pluginConfigProvider);
    }
}
