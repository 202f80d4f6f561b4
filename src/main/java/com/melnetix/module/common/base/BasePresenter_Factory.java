/*
 * Dagger factory for BasePresenter: each get() call builds a new presenter from the context,
 * WalletApi and PluginProvider providers, with no caching and no member injection. create wraps
 * the three providers into such a factory.
 */
package com.melnetix.module.common.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BasePresenter_Factory<V extends BaseView> implements Factory<BasePresenter<V>> {
    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> nodeConfigProvider;

    private final Provider<PluginProvider> pluginConfigProvider;

    public BasePresenter_Factory(
            Provider<Context> contextProvider,
            Provider<WalletApi> nodeConfigProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        this.contextProvider = contextProvider;
        this.nodeConfigProvider = nodeConfigProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public BasePresenter<V> get() {
        // The providers are queried on every call, so whether instances are shared depends on the
        // providers passed in.
        return new BasePresenter<V>(
                contextProvider.get(), nodeConfigProvider.get(), pluginConfigProvider.get());
    }

    public static <V extends BaseView> Factory<BasePresenter<V>> create(
            Provider<Context> contextProvider,
            Provider<WalletApi> nodeConfigProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new BasePresenter_Factory<V>(
                contextProvider, nodeConfigProvider, pluginConfigProvider);
    }
}
