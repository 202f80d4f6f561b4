/*
 * Dagger factory that builds a FlowImportWalletBasePresenter from context, wallet API and plugin
 * provider values. It then runs the supplied members injector on the new presenter before
 * returning it. The generic view type only carries through to the presenter's type and is not
 * checked at runtime.
 */
package com.melnetix.module.flow.activity.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FlowImportWalletBasePresenterFactory<V extends FlowImportWalletContract.View2> implements Factory<FlowImportWalletBasePresenter<V>> {
    private final MembersInjector<FlowImportWalletBasePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletServiceProvider;
    private final Provider<PluginProvider> pluginManagerProvider;

    public FlowImportWalletBasePresenterFactory(MembersInjector<FlowImportWalletBasePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletServiceProvider = walletServiceProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public FlowImportWalletBasePresenter<V> get() {
        // A new presenter is constructed on every get, with fresh values pulled from all three
        // providers, and the members injector runs before the caller receives it.
        return MembersInjectors.injectMembers(this.membersInjector, new FlowImportWalletBasePresenter<V>(this.contextProvider.get(), this.walletServiceProvider.get(), this.pluginManagerProvider.get()));
    }

    /**
     * Static helper so generated components can make the factory without calling the constructor
     * directly; it simply forwards all four arguments.
     */
    public static <V extends FlowImportWalletContract.View2> Factory<FlowImportWalletBasePresenter<V>> create(MembersInjector<FlowImportWalletBasePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginManagerProvider) {
        return new FlowImportWalletBasePresenterFactory<V>(membersInjector, contextProvider, walletServiceProvider, pluginManagerProvider);
    }
}
