/*
 * Supplies TelosModifyWalletPasswordPresenter instances to the injection graph, for views that
 * implement the password-change view contract. The constructor only stores a members injector and
 * the providers for context, WalletApi and PluginProvider. get() reads each provider when it is
 * called, builds the presenter from those values, and passes it through the members injector
 * before handing it out.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageWalletPresenterFactory<V extends TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView>  implements Factory<TelosModifyWalletPasswordPresenter<V>> {
    private final MembersInjector<TelosModifyWalletPasswordPresenter<V>> membersInjector;

    private final Provider<Context> context;
    private final Provider<WalletApi> rpcService;
    private final Provider<PluginProvider> pluginConfig;


    public ManageWalletPresenterFactory(MembersInjector<TelosModifyWalletPasswordPresenter<V>> membersInjector
    ,Provider<Context> context
    ,Provider<WalletApi> rpcService
    ,Provider<PluginProvider> pluginConfig) {
        this.membersInjector = membersInjector;
        this.context = context;
        this.rpcService = rpcService;
        this.pluginConfig = pluginConfig;
    }

    public static <V extends TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView> Factory<TelosModifyWalletPasswordPresenter<V>> create(MembersInjector<TelosModifyWalletPasswordPresenter<V>> membersInjector
    ,Provider<Context> context
    ,Provider<WalletApi> rpcService
    ,Provider<PluginProvider> pluginConfig) {
        return new ManageWalletPresenterFactory(membersInjector
        ,context
        ,rpcService
        ,pluginConfig);
    }


    /**
     * Provider values are read on each call rather than once in the constructor. A provider that
     * returns new objects therefore gives each presenter its own dependencies. The members
     * injector runs last, after the constructor arguments are already in place.
     */
    @Override
    public TelosModifyWalletPasswordPresenter<V> get() {
        return MembersInjectors
                .injectMembers(membersInjector, new TelosModifyWalletPasswordPresenter<V>(
                   context.get()
                ,   rpcService.get()
                ,   pluginConfig.get()
                ));
    }
}
