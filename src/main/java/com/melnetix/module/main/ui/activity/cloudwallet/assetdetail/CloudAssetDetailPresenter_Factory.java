/*
 * Builds CloudAssetDetailPresenter instances for the injector. It keeps one provider per
 * constructor argument, plus a members injector. Each get() takes a value from every provider,
 * constructs a new presenter with them, then runs the members injector on it before returning it.
 * The type parameter V only narrows the view type of the result.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CloudAssetDetailPresenter_Factory<V extends AssetDetailContract.View2> implements Factory<CloudAssetDetailPresenter<V>> {

    /**
     * Runs after construction, so any field injection is applied to a fully built presenter.
     */
    private final MembersInjector<CloudAssetDetailPresenter<V>> presenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> configProvider;

    public CloudAssetDetailPresenter_Factory(MembersInjector<CloudAssetDetailPresenter<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> configProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
    }
    public static <V extends AssetDetailContract.View2> Factory<CloudAssetDetailPresenter<V>> create(MembersInjector<CloudAssetDetailPresenter<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> configProvider) {
        return new CloudAssetDetailPresenter_Factory<V>(presenterMembersInjector, contextProvider, modelProvider, configProvider);
    }
    @Override
    public CloudAssetDetailPresenter<V> get() {
        // The arguments are fetched in constructor order (context, then WalletApi, then
        // PluginProvider), and each call returns a new presenter.
        return MembersInjectors.injectMembers(presenterMembersInjector, new CloudAssetDetailPresenter<V>(contextProvider.get(), modelProvider.get(), configProvider.get()));
    }
}
