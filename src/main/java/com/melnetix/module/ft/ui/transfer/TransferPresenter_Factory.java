/*
 * Dagger factory for TransferPresenter. It keeps the providers for the three constructor
 * arguments. On every get() it builds a new presenter from fresh provider values and then runs
 * member injection on it.
 */
package com.melnetix.module.ft.ui.transfer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

public  final  class TransferPresenter_Factory<V extends TransferContract.TransferView> implements Factory<TransferPresenter<V>> {
    private final MembersInjector<TransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TransferPresenter_Factory(MembersInjector<TransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Static entry point for the component; it only wraps the given providers and creates no
     * presenter yet.
     */
    public static <V extends TransferContract.TransferView> Factory<TransferPresenter<V>> create(MembersInjector<TransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new TransferPresenter_Factory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }

    @Override
    public TransferPresenter<V> get() {
        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor executes.
        return MembersInjectors.injectMembers(this.membersInjector, new TransferPresenter<>(contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
    }

}
