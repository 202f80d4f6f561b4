/*
 * Builds ESN presenters for Dagger. Each get call takes a fresh context, wallet API and plugin
 * provider from the stored providers and constructs a presenter. It then runs the members injector
 * on that presenter before returning it. create only wraps the four providers in a new factory.
 */
package com.melnetix.module.main.ui.fragment.esn;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class EsnPresenter_Factory<V extends Contract2.View2> implements Factory<EsnPresenter<V>> {
    /**
     * Fills a presenter's injected fields after its constructor has run.
     */
    private final MembersInjector<EsnPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EsnPresenter_Factory(
            MembersInjector<EsnPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EsnPresenter<V> get() {
        // injectMembers hands back the same presenter once its fields are filled, and get returns
        // that presenter.
        return MembersInjectors.
                injectMembers(
                        membersInjector,
                        new EsnPresenter<V>(
                                contextProvider.get(),
                                serviceProvider.get(),
                                pluginsProvider.get()));
    }

    /**
     * Static entry point that pairs the members injector with the three constructor providers; no
     * presenter is built until get is called.
     */
    public static <V extends Contract2.View2> Factory<EsnPresenter<V>> create(
            MembersInjector<EsnPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new EsnPresenter_Factory<V>(
                membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
