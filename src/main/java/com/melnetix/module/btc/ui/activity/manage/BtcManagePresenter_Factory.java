/*
 * Builds a BtcManagePresenter on each get call. It pulls a Context, a WalletApi and a
 * PluginProvider from their providers, passes them to the constructor, then runs the members
 * injector on the new object. The static create method only wraps the same four arguments. No
 * instance is cached here, so whether presenters are reused depends on the surrounding providers.
 */
package com.melnetix.module.btc.ui.activity.manage;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class BtcManagePresenter_Factory<V extends BtcManageContract.View2> implements Factory<BtcManagePresenter<V>> {
    private final MembersInjector<BtcManagePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public BtcManagePresenter_Factory(MembersInjector<BtcManagePresenter<V>> membersInjector,
            Provider<Context> contextProvider, Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BtcManagePresenter<V> get() {
        // Constructor injection comes first and member injection second, so injected members are
        // written after the constructor has already run.
        return MembersInjectors.injectMembers(membersInjector, new BtcManagePresenter<V>(
                contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    public static <V extends BtcManageContract.View2> Factory<BtcManagePresenter<V>> create(
            MembersInjector<BtcManagePresenter<V>> membersInjector,
            Provider<Context> contextProvider, Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new BtcManagePresenter_Factory<V>(membersInjector, contextProvider, walletProvider,
                pluginsProvider);
    }
}
