/*
 * Builds BscTransferPresenter instances for Dagger. Each get() pulls a fresh Context, WalletApi
 * and PluginProvider from the stored providers, constructs a new presenter and passes it through
 * the members injector before returning it. Nothing is cached, so every call yields a separate
 * presenter. create() only wraps the four arguments in a new factory.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BscTransferPresenterFactory<V extends TransferContracts.TransferView> implements Factory<BscTransferPresenter<V>> {

    /**
     * Runs field and method injection on each presenter after its constructor has completed.
     */
    private final MembersInjector<BscTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public BscTransferPresenterFactory(MembersInjector<BscTransferPresenter<V>> membersInjector,
                                       Provider<Context> contextProvider,
                                       Provider<WalletApi> dataManagerProvider,
                                       Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BscTransferPresenter<V> get() {
        // Constructor injection happens first and member injection second, so injected members are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new BscTransferPresenter<>(this.contextProvider.get(), this.dataManagerProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends TransferContracts.TransferView> Factory<BscTransferPresenter<V>> create(
            MembersInjector<BscTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new BscTransferPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
