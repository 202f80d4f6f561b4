/*
 * Supplies DaldalinPresenter instances to Dagger. It holds three providers that match the
 * presenter's constructor arguments, plus a members injector that is applied to each new instance.
 * The providers are read on every get() rather than when the factory is built, so each presenter
 * receives whatever they return at that moment.
 */
package com.melnetix.module.main.ui.fragment.daldalin;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DaldalinPresenter and then runs members injection on
 * it.
 */
public final class DaldalinPresenter_Factory<V extends DaldalinContract.View2> implements Factory<DaldalinPresenter<V>> {

    /**
     * Applied after construction. It fills any injected fields or methods the presenter's class
     * chain declares.
     */
    private final MembersInjector<DaldalinPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public DaldalinPresenter_Factory(MembersInjector<DaldalinPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public DaldalinPresenter<V> get() {
        // The constructor arguments follow DaldalinPresenter(Context, WalletApi, PluginProvider).
        // The injector runs only after the constructor has returned.
        return MembersInjectors.injectMembers(this.membersInjector, new DaldalinPresenter<V>(this.contextProvider.get(), this.serviceProvider.get(), this.pluginsProvider.get()));
    }

    /**
     * Only wraps the constructor. The caller's type argument fixes the view type V.
     */
    public static <V extends DaldalinContract.View2> Factory<DaldalinPresenter<V>> create(MembersInjector<DaldalinPresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider3) {
        return new DaldalinPresenter_Factory<V>(membersInjector, provider, provider2, provider3);
    }
}
