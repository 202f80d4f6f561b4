/*
 * Builds YasTransferPresenter instances for Dagger. Each get call pulls a Context, WalletApi and
 * PluginProvider from their providers and constructs a new presenter. It then hands the presenter
 * to the members injector before returning it. The static create method is a typed shortcut to the
 * constructor.
 */
package com.melnetix.module.yas.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class YasTransferPresenter_Factory<V extends YasTransferContract.View2>
        implements Factory<YasTransferPresenter<V>> {

    /**
     * Applies injection to the fields and methods of the built presenter, separately from the
     * constructor arguments held below.
     */
    private final MembersInjector<YasTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> apiProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public YasTransferPresenter_Factory(MembersInjector<YasTransferPresenter<V>> membersInjector,
                                        Provider<Context> contextProvider,
                                        Provider<WalletApi> apiProvider,
                                        Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public YasTransferPresenter<V> get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // filled on the fully built object. A new presenter is made on every call, with no
        // caching.
        return MembersInjectors.injectMembers(
                membersInjector,
                new YasTransferPresenter<V>(
                        contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
    }

    public static <V extends YasTransferContract.View2> Factory<YasTransferPresenter<V>> create(
            MembersInjector<YasTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> apiProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new YasTransferPresenter_Factory<V>(
                membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
