/*
 * Builds EthCreateWalletPresenter instances for Dagger. Each get() takes a context, the wallet API
 * and the plugin provider from their providers, constructs a new presenter, then runs the members
 * injector on it before returning it.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EthCreateWalletPresenter_Factory<V extends EthCreateWalletContract.View2> implements Factory<EthCreateWalletPresenter<V>> {

    private final MembersInjector<EthCreateWalletPresenter<V>> membersInjector;

    private final Provider<PluginProvider> pluginsProvider;
    private final Provider<WalletApi> managerProvider;
    private final Provider<android.content.Context> contextProvider;

    /**
     * Takes providers in the order context, API, plugins, which is the argument order of the
     * presenter constructor; the fields are only declared in a different order.
     */
    public EthCreateWalletPresenter_Factory(MembersInjector<EthCreateWalletPresenter<V>> membersInjector
            , Provider<android.content.Context> contextProvider
            , Provider<WalletApi> managerProvider
            , Provider<PluginProvider> pluginsProvider
    ) {
        this.membersInjector = membersInjector;

        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsProvider = pluginsProvider;
    }


    @Override
    public EthCreateWalletPresenter<V> get() {
        // Builds a new presenter on every call; the members injector runs after construction, so
        // injected members are set only once the constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector
                , new EthCreateWalletPresenter<V>(
                        contextProvider.get()
                        , managerProvider.get()
                        , pluginsProvider.get()
                )
        );
    }


    /**
     * Static entry point that forwards its arguments unchanged to the constructor.
     */
    public static <V extends EthCreateWalletContract.View2> Factory<EthCreateWalletPresenter<V>> create(MembersInjector<EthCreateWalletPresenter<V>> membersInjector
            , Provider<android.content.Context> contextProvider
            , Provider<WalletApi> managerProvider
            , Provider<PluginProvider> pluginsProvider
    ) {
        return new EthCreateWalletPresenter_Factory<V>(
                membersInjector
                , contextProvider
                , managerProvider
                , pluginsProvider
        );
    }

}
