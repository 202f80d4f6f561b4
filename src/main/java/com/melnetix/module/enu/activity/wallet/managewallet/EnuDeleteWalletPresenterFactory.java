/*
 * Dagger factory that builds a new EnuDeleteWalletPresenter on each get() call from the current
 * values of three providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EnuDeleteWalletPresenterFactory<V extends EnuManageWalletContract.View2> implements Factory<EnuDeleteWalletPresenter<V>> {

    /**
     * Runs after construction to fill any injected fields of the presenter; constructor arguments
     * come from the three providers below.
     */
    private final MembersInjector<EnuDeleteWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi constructor argument.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EnuDeleteWalletPresenterFactory(
            MembersInjector<EnuDeleteWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EnuDeleteWalletPresenter<V> get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new EnuDeleteWalletPresenter<V>(
                        contextProvider.get(),
                        dataManagerProvider.get(),
                        pluginsProvider.get()));
    }

    /**
     * Static shortcut for the constructor, typed as the Factory interface so callers only see
     * get().
     */
    public static <V extends EnuManageWalletContract.View2> Factory<EnuDeleteWalletPresenter<V>> create(
            MembersInjector<EnuDeleteWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new EnuDeleteWalletPresenterFactory<V>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
