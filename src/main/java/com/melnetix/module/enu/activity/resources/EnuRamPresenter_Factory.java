/*
 * Builds an EnuRamPresenter on request. Every get call constructs a new presenter from the current
 * context, wallet API and plugin provider values, then runs the members injector on it before
 * returning it. create is a static shortcut to the constructor, and V only fixes the view type the
 * presenter accepts.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnuRamPresenter_Factory<V extends EnuRamContract.View2> implements Factory<EnuRamPresenter<V>> {
    private final MembersInjector<EnuRamPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> configProvider;

    public EnuRamPresenter_Factory(MembersInjector<EnuRamPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public EnuRamPresenter<V> get() {
        // Constructor dependencies are resolved first and member injection happens only on the
        // finished object, so the constructor cannot use injected members.
        return MembersInjectors.injectMembers(membersInjector, new EnuRamPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
    }

    public static <V extends EnuRamContract.View2> Factory<EnuRamPresenter<V>> create(MembersInjector<EnuRamPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        return new EnuRamPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
    }
}
