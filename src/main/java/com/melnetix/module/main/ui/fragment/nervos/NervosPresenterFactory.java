/*
 * Factory that builds a Nervos presenter on each get(). It constructs the presenter from the
 * context, wallet API and plugin provider supplied by its providers. It then runs the members
 * injector on the presenter so any injected fields are filled before it is returned.
 */
package com.melnetix.module.main.ui.fragment.nervos;

import android.content.Context;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

public final class NervosPresenterFactory<V extends NervosContract.View2> implements Factory<NervosPresenter<V>> {
    private final MembersInjector<NervosPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public NervosPresenterFactory(
            MembersInjector<NervosPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Only wraps the four arguments in a new factory; no provider is read until get() is called.
     */
    public static <V extends NervosContract.View2> Factory<NervosPresenter<V>> create(
            MembersInjector<NervosPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new NervosPresenterFactory<>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }

    @Override
    public NervosPresenter<V> get() {
        // Constructor arguments are read from the providers at call time.
        // MembersInjectors.injectMembers returns the same instance after injecting it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new NervosPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }
}
