/*
 * Supplies BscDEFIPresenter instances. get builds one from the current values of the Context,
 * WalletApi and PluginProvider providers, then runs the members injector on it before returning
 * it. Each call to get constructs a new presenter, and create is a static way to call the
 * constructor.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BscDEFIPresenter_Factory<V extends BscDEFIContract.BscDEFIView> implements Factory<BscDEFIPresenter<V>> {
    private final MembersInjector<BscDEFIPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public BscDEFIPresenter_Factory(MembersInjector<BscDEFIPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BscDEFIPresenter<V> get() {
        // The raw constructor call is converted unchecked to BscDEFIPresenter<V>. Because V is
        // erased at run time, one construction path serves every view type.
        return MembersInjectors.injectMembers(this.membersInjector, new BscDEFIPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends BscDEFIContract.BscDEFIView> Factory<BscDEFIPresenter<V>> create(MembersInjector<BscDEFIPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new BscDEFIPresenter_Factory(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
