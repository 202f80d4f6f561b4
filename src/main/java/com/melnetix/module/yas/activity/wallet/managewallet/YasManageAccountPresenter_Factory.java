/*
 * Creates YasManageAccountPresenter objects for injection. On each get(), it takes a Context, a
 * WalletApi and a PluginProvider from their providers, passes them to the presenter's constructor,
 * and then runs the members injector on the result. Nothing is kept between calls.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class YasManageAccountPresenter_Factory<V extends AddAccountContract.AddAccountView> implements Factory<YasManageAccountPresenter<V>> {
    /**
     * Runs on each freshly built presenter, and the same presenter object is what get() returns.
     */
    private final MembersInjector<YasManageAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public YasManageAccountPresenter_Factory(MembersInjector<YasManageAccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public YasManageAccountPresenter<V> get() {
        // The constructor runs before member injection, because the injector needs an existing
        // object to fill.
        return MembersInjectors.injectMembers(membersInjector, new YasManageAccountPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static creator whose V is inferred at the call site, so one definition covers any
     * AddAccountView subtype.
     */
    public static <V extends AddAccountContract.AddAccountView> Factory<YasManageAccountPresenter<V>> create(MembersInjector<YasManageAccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        return new YasManageAccountPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
    }
}
