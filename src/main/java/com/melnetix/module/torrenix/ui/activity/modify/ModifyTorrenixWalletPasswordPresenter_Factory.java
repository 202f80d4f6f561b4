/*
 * Builds a presenter each time get is called by passing three provided dependencies to the
 * constructor, then running the members injector on the new object. The Context, WalletApi and
 * PluginProvider providers map one to one onto the constructor's arguments, and the provider
 * fields are named model and config for the last two. Because get calls every provider and the
 * constructor on each call, this factory alone does not make the presenter a single shared
 * instance. The static create method is the entry point for building the factory.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ModifyTorrenixWalletPasswordPresenter_Factory<V extends ModifyTorrenixWalletPasswordContract.View2> implements Factory<ModifyTorrenixWalletPasswordPresenter<V>> {
    /**
     * Runs field injection after construction; fields injected this way are set only after the
     * constructor returns.
     */
    private final MembersInjector<ModifyTorrenixWalletPasswordPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> configProvider;

    public ModifyTorrenixWalletPasswordPresenter_Factory(MembersInjector<ModifyTorrenixWalletPasswordPresenter<V>> membersInjector,
                                                        Provider<Context> contextProvider,
                                                        Provider<WalletApi> modelProvider,
                                                        Provider<PluginProvider> configProvider) {

        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ModifyTorrenixWalletPasswordPresenter<V> get() {
        // The order matters: the object must be built before its members can be injected.
        return MembersInjectors.injectMembers(membersInjector, new ModifyTorrenixWalletPasswordPresenter<V>(contextProvider.get(), modelProvider.get(), configProvider.get()));
    }

    /**
     * Generic over V so one factory shape serves any view type that extends View2.
     */
    public static <V extends ModifyTorrenixWalletPasswordContract.View2> Factory<ModifyTorrenixWalletPasswordPresenter<V>> create(MembersInjector<ModifyTorrenixWalletPasswordPresenter<V>> membersInjector,
                                                                                                                                Provider<Context> contextProvider,
                                                                                                                                Provider<WalletApi> modelProvider,
                                                                                                                                Provider<PluginProvider> configProvider) {
        return new ModifyTorrenixWalletPasswordPresenter_Factory<>(membersInjector, contextProvider, modelProvider, configProvider);
    }

}
