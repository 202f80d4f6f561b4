/*
 * Builds a ModifyWalletPasswordPresenter for a view type V each time Dagger asks for one. get()
 * pulls a Context, a WalletApi and a PluginProvider from the three providers and passes them to
 * the presenter's constructor. It then runs the members injector on the new instance before
 * returning it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageWalletPresenterFactory2<V extends ModifyWalletPasswordContract.View2> implements Factory<ModifyWalletPasswordPresenter<V>> {
    private final MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public ManageWalletPresenterFactory2(MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public ModifyWalletPasswordPresenter<V> get() {
        // Constructor arguments are resolved first and field injection runs second, so injected
        // fields are set only after the constructor has finished. Every call builds a new
        // presenter and nothing is cached here.
        return MembersInjectors.injectMembers(this.membersInjector, new ModifyWalletPasswordPresenter(this.contextProvider.get(), this.walletProvider.get(), this.pluginConfigProvider.get()));
    }

    /**
     * Takes the same four dependencies as the constructor, and V is inferred from the injector
     * passed in.
     */
    public static <V extends ModifyWalletPasswordContract.View2> Factory<ModifyWalletPasswordPresenter<V>> create(MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginConfigProvider) {
        return new ManageWalletPresenterFactory2<>(membersInjector, contextProvider, walletProvider, pluginConfigProvider);
    }
}
