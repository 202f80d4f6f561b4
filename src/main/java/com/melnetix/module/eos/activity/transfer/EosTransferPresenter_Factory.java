/*
 * Dagger factory that builds a new EosTransferPresenter on each get call. It pulls a Context, a
 * WalletApi and a PluginProvider from three providers and passes them to the constructor. It then
 * runs the stored members injector on the new object and returns it. The factory keeps no
 * instance, so any sharing of presenters has to come from a scope around it.
 */
package com.melnetix.module.eos.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EosTransferPresenter_Factory<V extends EosTransferContract.View2> implements Factory<EosTransferPresenter<V>> {
    /**
     * Applied after construction to fill any injected fields of the presenter; it runs on every
     * object that get creates.
     */
    private final MembersInjector<EosTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> configProvider;

    public EosTransferPresenter_Factory(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                        Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that only wraps the four dependencies in a new factory; the caller fixes
     * the type parameter V.
     */
    public static <V extends EosTransferContract.View2> Factory<EosTransferPresenter<V>> create(MembersInjector<EosTransferPresenter<V>> membersInjector,
                                                                                                Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
                                                                                                Provider<PluginProvider> configProvider) {
        return new EosTransferPresenter_Factory<>(membersInjector, contextProvider, serviceProvider, configProvider);
    }

    @Override
    public EosTransferPresenter<V> get() {
        // Constructor arguments are fetched from their providers first; member injection runs on
        // the finished object.
        return MembersInjectors.injectMembers(this.membersInjector, new EosTransferPresenter(this.contextProvider.get(), this.serviceProvider.get(),
            this.configProvider.get()));
    }
}
