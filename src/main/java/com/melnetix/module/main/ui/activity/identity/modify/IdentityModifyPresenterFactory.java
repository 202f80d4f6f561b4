/*
 * Dagger factory that builds IdentityModifyPresenter instances for any view type. Each get() pulls
 * a Context, a WalletApi and a PluginProvider from its providers, constructs a presenter with
 * them, and runs the members injector on it before returning it. create is a static shortcut to
 * the constructor.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityModifyPresenterFactory<V extends ModifyWalletPwdContract.ModifyWalletPwdView> implements Factory<IdentityModifyPresenter<V>> {
    private final MembersInjector<IdentityModifyPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public IdentityModifyPresenterFactory(MembersInjector<IdentityModifyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends ModifyWalletPwdContract.ModifyWalletPwdView> Factory<IdentityModifyPresenter<V>> create(MembersInjector<IdentityModifyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvier, Provider<PluginProvider> pluginsProvider) {
        return new IdentityModifyPresenterFactory<V>(membersInjector, contextProvider, serviceProvier, pluginsProvider);
    }

    @Override
    public IdentityModifyPresenter<V> get() {
        // A new presenter is built on every call and nothing is cached, so each caller gets its
        // own counters and web views.
        return MembersInjectors.injectMembers(membersInjector, new IdentityModifyPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
    }
}
