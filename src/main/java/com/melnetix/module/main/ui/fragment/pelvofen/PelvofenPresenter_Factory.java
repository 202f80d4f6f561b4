/*
 * Each get call constructs a new PelvofenPresenter from the values its providers return at that
 * moment. It then runs the members injector on that presenter, so constructor arguments are in
 * place before any member injection. The static create method is a generic shortcut for the
 * constructor.
 */
package com.melnetix.module.main.ui.fragment.pelvofen;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

/**
 * Builds PelvofenPresenter instances for injection from providers of the context, the wallet API and
 * the plugin provider.
 */
public final class PelvofenPresenter_Factory<V extends PelvofenContract.View2> implements Factory<PelvofenPresenter<V>> {
    /**
     * Applied after construction to fill any injected members of the new presenter.
     */
    private final MembersInjector<PelvofenPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi argument of the presenter's constructor.
     */
    private final Provider<WalletApi> dataManagerProvider;

    /**
     * Supplies the PluginProvider argument of the presenter's constructor.
     */
    private final Provider<PluginProvider> pluginManagerProvider;

    public PelvofenPresenter_Factory(
            MembersInjector<PelvofenPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public PelvofenPresenter<V> get() {
        // The presenter returned is the one MembersInjectors.injectMembers hands back after
        // injecting the freshly built instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PelvofenPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginManagerProvider.get()));
    }

    /**
     * Lets the caller fix the view type V while passing the same four arguments to the
     * constructor.
     */
    public static <V extends PelvofenContract.View2> Factory<PelvofenPresenter<V>> create(
            MembersInjector<PelvofenPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        return new PelvofenPresenter_Factory<>(
                membersInjector, contextProvider, dataManagerProvider, pluginManagerProvider);
    }
}
