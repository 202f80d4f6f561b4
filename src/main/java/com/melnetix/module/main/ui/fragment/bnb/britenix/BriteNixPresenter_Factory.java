/*
 * Connects BriteNixPresenter to Dagger. Because a Factory is also a Provider, this class can
 * supply the presenterProvider that BriteNixFragment_MembersInjector reads.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new BriteNixPresenter on every get(). The three providers supply the constructor
 * arguments, and membersInjector then fills the remaining injected members.
 */
public final class BriteNixPresenter_Factory<V extends BriteNixContract.View2> implements Factory<BriteNixPresenter<V>> {

    /**
     * Runs only after the constructor returns, so any members it injects are not yet set while the
     * constructor executes.
     */
    private final MembersInjector<BriteNixPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Its WalletApi becomes the presenter's second constructor argument, which BriteNixPresenter
     * hands on to WalletPresenter.
     */
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> pluginProvider;

    public BriteNixPresenter_Factory(MembersInjector<BriteNixPresenter<V>> membersInjector,
                                        Provider<Context> contextProvider,
                                        Provider<WalletApi> modelProvider,
                                        Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Static creator used in place of the constructor so V can be inferred. It performs no lookups
     * itself.
     */
    public static <V extends BriteNixContract.View2> Factory<BriteNixPresenter<V>> create(MembersInjector<BriteNixPresenter<V>> membersInjector,
                                                                                                Provider<Context> contextProvider,
                                                                                                Provider<WalletApi> modelProvider,
                                                                                                Provider<PluginProvider> pluginProvider) {
        return new BriteNixPresenter_Factory<>(membersInjector, contextProvider, modelProvider, pluginProvider);
    }

    @Override
    public BriteNixPresenter<V> get() {
        // MembersInjectors.injectMembers returns the same presenter after injecting it. The
        // argument order context, API, plugin matches the @Inject constructor of
        // BriteNixPresenter.
        return MembersInjectors.injectMembers(membersInjector, new BriteNixPresenter<V>(contextProvider.get(), modelProvider.get(), pluginProvider.get()));
    }
}
