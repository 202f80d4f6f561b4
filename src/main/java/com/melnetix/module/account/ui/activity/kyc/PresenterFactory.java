/*
 * Builds GoogleVerifyPresenterImpl instances for Dagger. Each get() takes a Context, a WalletApi
 * and a PluginProvider from their providers and passes them to the presenter constructor. It then
 * runs the members injector on the new object before returning it.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory<V extends GoogleVerifyContract.GoogleVerifyView> implements Factory<GoogleVerifyPresenterImpl<V>> {
    /**
     * Applied after construction, so field injection acts on a presenter that already holds its
     * constructor arguments.
     */
    private final MembersInjector<GoogleVerifyPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> configProvider;

    public PresenterFactory(MembersInjector<GoogleVerifyPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public GoogleVerifyPresenterImpl<V> get() {
        // A new presenter is built on every call, and nothing is cached here.
        return MembersInjectors.injectMembers(this.membersInjector, new GoogleVerifyPresenterImpl(this.contextProvider.get(), this.serviceProvider.get(), this.configProvider.get()));
    }

    public static <V extends GoogleVerifyContract.GoogleVerifyView> Factory<GoogleVerifyPresenterImpl<V>> create(MembersInjector<GoogleVerifyPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        // Static factory equivalent to the constructor, with the view type inferred.
        return new PresenterFactory<>(membersInjector, contextProvider, serviceProvider, configProvider);
    }
}
