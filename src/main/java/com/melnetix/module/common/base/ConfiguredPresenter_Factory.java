/*
 * Dagger factory for WalletPresenter: get() builds a new instance with the context, WalletApi and
 * PluginProvider from its providers, then runs the members injector on it so injected fields and
 * methods are set before it is returned. Nothing is cached, so each call yields a fresh presenter.
 */
package com.melnetix.module.common.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ConfiguredPresenter_Factory<V extends BaseView> implements Factory<WalletPresenter<V>> {
    private final MembersInjector<WalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> nodeConfigProvider;

    private final Provider<PluginProvider> pluginConfigProvider;

    public ConfiguredPresenter_Factory(
            MembersInjector<WalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> nodeConfigProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.nodeConfigProvider = nodeConfigProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public WalletPresenter<V> get() {
        // Construction comes first and member injection second, so injected fields are still unset
        // while the WalletPresenter constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new WalletPresenter<V>(
                        contextProvider.get(), nodeConfigProvider.get(), pluginConfigProvider.get()));
    }

    public static <V extends BaseView> Factory<WalletPresenter<V>> create(
            MembersInjector<WalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> nodeConfigProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new ConfiguredPresenter_Factory<V>(
                membersInjector, contextProvider, nodeConfigProvider, pluginConfigProvider);
    }
}
