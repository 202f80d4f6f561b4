/*
 * Creates EthImportByOtherChainPresenter instances for Dagger. Each get call reads the context,
 * wallet API and plugin provider from their providers and calls the presenter's injected
 * constructor. It then runs the new object through the members injector before returning it, so
 * field injection always follows construction. create is the static entry point used to wire this
 * factory.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EthImportByOtherChainPresenter_Factory<V extends EthImportWalletContract.EthImportWalletView> implements
        Factory<EthImportByOtherChainPresenter<V>> {
    /**
     * Applied to every newly built presenter to fill any fields it marks for injection.
     */
    private final MembersInjector<EthImportByOtherChainPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public EthImportByOtherChainPresenter_Factory(
            MembersInjector<EthImportByOtherChainPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> walletApiProvider
            , Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EthImportByOtherChainPresenter<V> get() {
        // Every call builds a new presenter and reads each provider again. No instance is cached
        // here.
        return MembersInjectors.injectMembers(membersInjector, new EthImportByOtherChainPresenter<V>(
                contextProvider.get()
                , walletApiProvider.get()
                , pluginProvider.get()));
    }

    public static <V extends EthImportWalletContract.EthImportWalletView> Factory<EthImportByOtherChainPresenter<V>>
    create(MembersInjector<EthImportByOtherChainPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> walletApiProvider
            , Provider<PluginProvider> pluginProvider) {
        // The constructor is called without a type argument. The generic type V is carried only by
        // the declared return type.
        return new EthImportByOtherChainPresenter_Factory(
                membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
