/*
 * Builds CloudDetailPresenter instances for dependency injection. The constructor arguments come
 * from three Providers, and the finished object is then passed through a MembersInjector. Each
 * get() call reads every Provider again and returns a new presenter, so nothing is cached here.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CloudDetailPresenterFactory<V extends CloudDetailContract.CloudDetailView>
        implements Factory<CloudDetailPresenter<V>> {

    /**
     * Applied after construction to fill any injectable members of the presenter.
     */
    private final MembersInjector<CloudDetailPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataProvider;

    private final Provider<PluginProvider> pluginProvider;

    public CloudDetailPresenterFactory(
            MembersInjector<CloudDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataProvider,
            Provider<PluginProvider> pluginProvider) {

        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.pluginProvider = pluginProvider;
    }

    public static <V extends CloudDetailContract.CloudDetailView> Factory<CloudDetailPresenter<V>> create(
            MembersInjector<CloudDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataProvider,
            Provider<PluginProvider> pluginProvider) {

        return new CloudDetailPresenterFactory<>(
                membersInjector, contextProvider, dataProvider, pluginProvider);
    }

    /**
     * The presenter is constructed with context, WalletApi and PluginProvider in that order,
     * matching its constructor. MembersInjectors.injectMembers then runs membersInjector on it and
     * returns that same instance.
     */
    @Override
    public CloudDetailPresenter<V> get() {

        return MembersInjectors.injectMembers(
                membersInjector,
                new CloudDetailPresenter<V>(contextProvider.get(), dataProvider.get(), pluginProvider.get()));
    }
}
