/*
 * Builds PelvofenAssetPresenter instances for Dagger. create stores a members injector and three
 * providers, and each get() pulls a Context, WalletApi and PluginProvider, calls the @Inject
 * constructor, then runs member injection on the result.
 */
package com.melnetix.module.pelvofen.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

/**
 * Dagger factory for PelvofenAssetPresenter. It is generic in V, so one factory serves any view type
 * that extends PelvofenAssetContract.View.
 */
public final class PelvofenAssetPresenter_Factory<V extends PelvofenAssetContract.View> implements Factory<PelvofenAssetPresenter<V>> {
    /**
     * Applied after construction, so field injection happens only once the constructor has run.
     */
    private final MembersInjector<PelvofenAssetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiServiceProvider;
    private final Provider<PluginProvider> pluginProvider;

    public PelvofenAssetPresenter_Factory(MembersInjector<PelvofenAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public PelvofenAssetPresenter<V> get() {
        // Every call builds a new presenter from fresh provider values, read in
        // constructor-argument order; MembersInjectors.injectMembers returns the same instance it
        // injected.
        return MembersInjectors.injectMembers(this.membersInjector, new PelvofenAssetPresenter<>(this.contextProvider.get(), this.apiServiceProvider.get(), this.pluginProvider.get()));
    }

    public static <V extends PelvofenAssetContract.View> Factory<PelvofenAssetPresenter<V>> create(MembersInjector<PelvofenAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginProvider) {
        // Generic static method so the caller's V is inferred; the diamond then carries it into
        // the new factory.
        return new PelvofenAssetPresenter_Factory<>(membersInjector, contextProvider, apiServiceProvider, pluginProvider);
    }
}
