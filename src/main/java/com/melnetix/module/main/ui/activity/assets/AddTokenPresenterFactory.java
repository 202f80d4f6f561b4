/*
 * Dagger factory that builds an AddTokenPresenter from a context, a WalletApi and a
 * PluginProvider, then runs the members injector on it before handing it out.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddTokenPresenterFactory<V extends AddTokenContract.View2> implements Factory<AddTokenPresenter<V>> {
    /**
     * Applied to each presenter right after it is constructed.
     */
    private final MembersInjector<AddTokenPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi constructor argument.
     */
    private final Provider<WalletApi> managerProvider;

    private final Provider<PluginProvider> pluginProvider;

    public AddTokenPresenterFactory(
            MembersInjector<AddTokenPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public AddTokenPresenter<V> get() {
        return MembersInjectors
                .injectMembers(
                        membersInjector,
                        new AddTokenPresenter<V>(
                                contextProvider.get(), managerProvider.get(), pluginProvider.get()));
    }

    /**
     * Static entry point that wraps the four arguments in a new factory.
     */
    public static <V extends AddTokenContract.View2> Factory<AddTokenPresenter<V>> create(
            MembersInjector<AddTokenPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new AddTokenPresenterFactory<V>(
                membersInjector, contextProvider, managerProvider, pluginProvider);
    }
}
