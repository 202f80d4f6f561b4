/*
 * Dagger factory for YasPresenter. On each get call it builds a presenter from the context, API
 * and plugin providers, then runs the members injector on it before returning it. create is the
 * static entry point that builds the factory from those four dependencies.
 */
package com.melnetix.module.main.ui.fragment.yas;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YasPresenter_Factory<V extends YasContract.View2> implements Factory<YasPresenter<V>> {
    private final MembersInjector<YasPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public YasPresenter_Factory(MembersInjector<YasPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public YasPresenter<V> get() {
        // Each call builds a new presenter and passes it through membersInjector, which fills its
        // fields and returns the same instance.
        return MembersInjectors.injectMembers(this.membersInjector, new YasPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends YasContract.View2> Factory<YasPresenter<V>> create(MembersInjector<YasPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new YasPresenter_Factory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
