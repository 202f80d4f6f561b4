/*
 * Builds EosAccountPresenter instances for the dependency-injection graph. The constructor only
 * stores a members injector and three providers. Each get() reads a context, a WalletApi and a
 * PluginProvider from those providers at call time, passes them to the presenter's constructor,
 * and then runs the members injector on the new object before returning it. Field injection
 * therefore always happens after construction.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EosAccountPresenterFactory<V extends AccountContract.View2>  implements Factory<EosAccountPresenter<V>> {
    private final MembersInjector<EosAccountPresenter<V>> membersInjector;

    private final Provider<Context> context;
    private final Provider<WalletApi> rpcService;
    private final Provider<PluginProvider> pluginConfig;


    public EosAccountPresenterFactory(MembersInjector<EosAccountPresenter<V>> membersInjector
    ,Provider<Context> context
    ,Provider<WalletApi> rpcService
    ,Provider<PluginProvider> pluginConfig) {
        this.membersInjector = membersInjector;
        this.context = context;
        this.rpcService = rpcService;
        this.pluginConfig = pluginConfig;
    }

    /**
     * Static entry point used by the injection graph. It wraps the four arguments in a new factory
     * and keeps no cached presenter, so every get() on the returned factory builds a separate
     * presenter.
     */
    public static <V extends AccountContract.View2> Factory<EosAccountPresenter<V>> create(MembersInjector<EosAccountPresenter<V>> membersInjector
    ,Provider<Context> context
    ,Provider<WalletApi> rpcService
    ,Provider<PluginProvider> pluginConfig) {
        return new EosAccountPresenterFactory(membersInjector
        ,context
        ,rpcService
        ,pluginConfig);
    }


    @Override
    public EosAccountPresenter<V> get() {
        return MembersInjectors
                .injectMembers(membersInjector, new EosAccountPresenter<V>(
                   context.get()
                ,   rpcService.get()
                ,   pluginConfig.get()
                ));
    }
}
