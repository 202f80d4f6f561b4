/*
 * Builds EnuPresenter instances for dependency injection. Each get() creates a new presenter from
 * the context, WalletApi and PluginProvider providers, then runs the members injector over it
 * before returning it. The static create method only wraps the four arguments in a factory, and
 * nothing is built until get() is called.
 */
package com.melnetix.module.main.ui.fragment.enu;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class EnuPresenterFactory<V extends EnuContract.View> implements Factory<EnuPresenter<V>> {
    /**
     * Applied to each new presenter, for injection beyond what the constructor receives.
     */
    private final MembersInjector<EnuPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EnuPresenterFactory(MembersInjector<EnuPresenter<V>> membersInjector,
                               Provider<Context> contextProvider,
                               Provider<WalletApi> dataProvider,
                               Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends EnuContract.View> Factory<EnuPresenter<V>> create(MembersInjector<EnuPresenter<V>> membersInjector,
                                                                                     Provider<Context> contextProvider,
                                                                                     Provider<WalletApi> dataProvider,
                                                                                     Provider<PluginProvider> pluginsProvider) {
        return new EnuPresenterFactory<>(membersInjector, contextProvider, dataProvider, pluginsProvider);
    }

    @Override
    public EnuPresenter<V> get() {
        // The constructor takes the providers' values at the time of the call, and members
        // injection then runs on the finished object.
        return MembersInjectors.injectMembers(membersInjector, new EnuPresenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
    }
}
