/*
 * Builds Terra presenters for Dagger. Each get call takes a fresh context, wallet API and plugin
 * provider from the stored providers and constructs a presenter. It then runs the members injector
 * on that presenter before returning it. create only wraps the four providers in a new factory.
 */
package com.melnetix.module.main.ui.fragment.terra;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TerraPresenter_Factory<V extends Contract2.View2> implements Factory<TerraPresenter<V>> {
    /**
     * Fills a presenter's injected fields after its constructor has run.
     */
    private final MembersInjector<TerraPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TerraPresenter_Factory(
            MembersInjector<TerraPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public TerraPresenter<V> get() {
        // injectMembers hands back the same presenter once its fields are filled, and get returns
        // that presenter.
        return MembersInjectors.
                injectMembers(
                        membersInjector,
                        new TerraPresenter<V>(
                                contextProvider.get(),
                                serviceProvider.get(),
                                pluginsProvider.get()));
    }

    /**
     * Static entry point that pairs the members injector with the three constructor providers; no
     * presenter is built until get is called.
     */
    public static <V extends Contract2.View2> Factory<TerraPresenter<V>> create(
            MembersInjector<TerraPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new TerraPresenter_Factory<V>(
                membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
