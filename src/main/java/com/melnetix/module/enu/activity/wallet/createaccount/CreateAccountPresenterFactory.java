/*
 * Builds CreateAccountPresenter instances for the dependency graph. Each get() builds a new
 * presenter from the current context, wallet API and plugin provider values, then applies the
 * members injector to it before returning it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateAccountPresenterFactory<V extends CreateAccountContract.View2> implements Factory<CreateAccountPresenter<V>> {

    /**
     * Applied after construction to fill any injected members. The presenter's three dependencies
     * come through the constructor instead.
     */
    private final MembersInjector<CreateAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> plProvider;

    public CreateAccountPresenterFactory(MembersInjector<CreateAccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> plProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.plProvider = plProvider;
    }

    @Override
    public CreateAccountPresenter<V> get() {
        // Each call reads the three providers again, so whether instances are shared depends on
        // those providers.
        CreateAccountPresenter<V> instance = new CreateAccountPresenter<>(contextProvider.get(), dataManagerProvider.get(), plProvider.get());
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    public static <V extends CreateAccountContract.View2> Factory<CreateAccountPresenter<V>> create(MembersInjector<CreateAccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> plProvider) {
        return new CreateAccountPresenterFactory<>(membersInjector, contextProvider, dataManagerProvider, plProvider);
    }
}
