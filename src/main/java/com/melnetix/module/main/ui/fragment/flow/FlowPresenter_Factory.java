/*
 * Dagger factory for FlowPresenter. On each get call it builds a presenter from the context, API
 * and plugin providers, then runs the members injector on it before returning it. create is the
 * static entry point that builds the factory from those four dependencies.
 */
package com.melnetix.module.main.ui.fragment.flow;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FlowPresenter_Factory<V extends FlowContract.View2> implements Factory<FlowPresenter<V>> {
    private final MembersInjector<FlowPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public FlowPresenter_Factory(MembersInjector<FlowPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public FlowPresenter<V> get() {
        // Each call builds a new presenter and passes it through membersInjector, which fills its
        // fields and returns the same instance.
        return MembersInjectors.injectMembers(this.membersInjector, new FlowPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends FlowContract.View2> Factory<FlowPresenter<V>> create(MembersInjector<FlowPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new FlowPresenter_Factory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
