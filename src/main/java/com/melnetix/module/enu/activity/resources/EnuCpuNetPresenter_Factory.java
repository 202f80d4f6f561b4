/*
 * Builds an EnuCpuNetPresenter on request. Every get call creates a new presenter from the current
 * context, wallet API and plugin provider values, then runs the members injector on it before
 * returning it. create is a static shortcut to the constructor, and V only fixes which view type
 * the produced presenter accepts.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnuCpuNetPresenter_Factory<V extends EnuCpuNetContract.View2> implements Factory<EnuCpuNetPresenter<V>> {
    private final MembersInjector<EnuCpuNetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> configProvider;
    public EnuCpuNetPresenter_Factory(MembersInjector<EnuCpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public EnuCpuNetPresenter<V> get() {
        // Constructor arguments are resolved first and member injection runs only on the finished
        // object, so the constructor cannot rely on injected members.
        return MembersInjectors.injectMembers(membersInjector, new EnuCpuNetPresenter<V>( contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
    }

    public static <V extends EnuCpuNetContract.View2> Factory<EnuCpuNetPresenter<V>> create(MembersInjector<EnuCpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        return new EnuCpuNetPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
    }
}
