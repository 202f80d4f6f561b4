/*
 * Builds JoinGuaranteePresenter instances for Dagger. Each get call reads the context, WalletApi
 * and PluginProvider from their providers and passes them to the constructor. It then runs the
 * members injector on the new presenter and returns that same object. Every get yields a new
 * instance; any sharing has to come from scoping outside this class.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * The view type V is erased at runtime, so the generic casts cannot be checked and the warning is
 * suppressed.
 */
@SuppressWarnings("unchecked")
public final class JoinGuaranteePresenterFactory<V extends TransferContract.View2> implements Factory<JoinGuaranteePresenter<V>> {
    private final MembersInjector<JoinGuaranteePresenter<V>> joinGuaranteePresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;


    public JoinGuaranteePresenterFactory(MembersInjector<JoinGuaranteePresenter<V>> joinGuaranteePresenterMembersInjector,
                                  Provider<Context> pContextProvider, Provider<WalletApi> pDataManagerProvider,
                                         Provider<PluginProvider> pPluginProvider) {
        this.joinGuaranteePresenterMembersInjector = joinGuaranteePresenterMembersInjector;
        this.contextProvider = pContextProvider;
        this.dataManagerProvider = pDataManagerProvider;
        this.pluginProvider = pPluginProvider;
    }

    /**
     * Static creator so that generated wiring code can supply V by inference.
     */
    public static <V extends TransferContract.View2> Factory<JoinGuaranteePresenter<V>> create(
            MembersInjector<JoinGuaranteePresenter<V>> joinGuaranteePresenterMembersInjector,
            Provider<Context> pContextProvider,
            Provider<WalletApi> pDataManagerProvider, Provider<PluginProvider> pPluginProvider) {
        return new JoinGuaranteePresenterFactory<>(joinGuaranteePresenterMembersInjector, pContextProvider, pDataManagerProvider,
                pPluginProvider);
    }
    @Override
    public JoinGuaranteePresenter<V> get() {
        // Constructor arguments are resolved before field injection runs, so any injected members
        // rely on the node-facing dependencies already being set.
        return MembersInjectors.injectMembers(
                joinGuaranteePresenterMembersInjector, new JoinGuaranteePresenter<V>(contextProvider.get(), dataManagerProvider.get(),
                        pluginProvider.get()));
    }
}
