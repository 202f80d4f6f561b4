/*
 * Builds ModifyWalletPasswordPresenter for dependency injection. It holds one provider for each
 * constructor argument plus a members injector. Each get() call creates a new presenter from the
 * values the providers return at that moment, and then runs member injection on it before
 * returning it.
 */
package com.melnetix.module.daldalin.ui.activity.wallet.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyWalletPasswordPresenter_Factory<V extends DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>
        implements Factory<ModifyWalletPasswordPresenter<V>> {
    /**
     * Runs field and method injection on each presenter after construction. injectMembers hands
     * back the same instance it was given.
     */
    private final MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public ModifyWalletPasswordPresenter_Factory(
            MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * The providers are asked again on every call. Whether presenters share a Context, WalletApi
     * or PluginProvider is therefore up to those providers and not to this factory.
     */
    @Override
    public ModifyWalletPasswordPresenter<V> get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ModifyWalletPasswordPresenter<V>(
                        contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor. The type parameter V is inferred
     * from the factory type the caller expects.
     */
    public static <V extends DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<ModifyWalletPasswordPresenter<V>> create(
            MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new ModifyWalletPasswordPresenter_Factory<>(
                membersInjector, contextProvider, walletProvider, pluginsProvider);
    }
}
