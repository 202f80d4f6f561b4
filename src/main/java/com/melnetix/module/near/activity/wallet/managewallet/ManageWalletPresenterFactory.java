/*
 * Builds NearManageWalletPresenter instances for dependency injection. Each get() call pulls a
 * Context, a WalletApi and a PluginProvider from the stored providers, passes them to the
 * presenter constructor, and then runs the members injector over the new object. The type
 * parameter V only narrows the presenter's view type and does not change how it is built.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageWalletPresenterFactory<V extends NearManageWalletContract.View2> implements Factory<NearManageWalletPresenter<V>> {
    /**
     * Fills the presenter's injectable fields after the constructor has run, and is applied to
     * every instance that get() returns.
     */
    private final MembersInjector<NearManageWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> nearServiceProvider;

    private final Provider<PluginProvider> configManagerProvider;

    public ManageWalletPresenterFactory(MembersInjector<NearManageWalletPresenter<V>> membersInjector,
                                        Provider<Context> contextProvider,
                                        Provider<WalletApi> nearServiceProvider,
                                        Provider<PluginProvider> configManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.nearServiceProvider = nearServiceProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public NearManageWalletPresenter<V> get() {
        // Creates a fresh presenter on every call instead of caching one. Each provider is asked
        // once per call, so whether dependencies are shared depends on how those providers are
        // scoped. Constructor arguments go in the fixed order context, WalletApi, PluginProvider.
        return MembersInjectors
                .injectMembers(
                        membersInjector,
                        new NearManageWalletPresenter<V>(
                                contextProvider.get(),
                                nearServiceProvider.get(),
                                configManagerProvider.get()));
    }

    public static <V extends NearManageWalletContract.View2>
    Factory<NearManageWalletPresenter<V>> create(
            MembersInjector<NearManageWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> nearServiceProvider,
            Provider<PluginProvider> configManagerProvider) {
        // Only wraps the four providers; nothing is resolved until get() is called.
        return new ManageWalletPresenterFactory<>(
                membersInjector,
                contextProvider,
                nearServiceProvider,
                configManagerProvider
        );
    }
}
