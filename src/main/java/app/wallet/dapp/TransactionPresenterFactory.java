/*
 * Dagger factory tied to TransactionContract.TransactionView that produces TransferPresenter
 * instances, so TransferPresenter's type parameter accepts a TransactionView. Each call to get
 * reads the context, WalletApi and PluginProvider providers, constructs a new TransferPresenter
 * and runs the members injector on it before returning it.
 */
package app.wallet.dapp;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class TransactionPresenterFactory<V extends TransactionContract.TransactionView> implements dagger.internal.Factory<TransferPresenter<V>> {
    private final MembersInjector<TransferPresenter<V>> membersInjector;
    private final javax.inject.Provider<android.content.Context> contextProvider;
    private final javax.inject.Provider<app.remote.api.WalletApi> serviceProvider;
    private final javax.inject.Provider<com.melnetix.module.common.configs.plugins.PluginProvider> pluginProvider;

    public TransactionPresenterFactory(
            MembersInjector<TransferPresenter<V>> transferPresenterMembersInjector,
            javax.inject.Provider<android.content.Context> contextProvider,
            javax.inject.Provider<app.remote.api.WalletApi> serviceProvider,
            javax.inject.Provider<com.melnetix.module.common.configs.plugins.PluginProvider> pluginProvider
    ) {
        this.membersInjector = transferPresenterMembersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginProvider = pluginProvider;
    }

    public static <V extends TransactionContract.TransactionView> dagger.internal.Factory<TransferPresenter<V>> create(
            MembersInjector<TransferPresenter<V>> transferPresenterMembersInjector,
            javax.inject.Provider<android.content.Context> contextProvider,
            javax.inject.Provider<app.remote.api.WalletApi> serviceProvider,
            javax.inject.Provider<com.melnetix.module.common.configs.plugins.PluginProvider> pluginProvider
    ) {
        // Forwards to the constructor, and the explicit type argument keeps V bound to the
        // caller's view type.
        return new TransactionPresenterFactory<V>(transferPresenterMembersInjector, contextProvider, serviceProvider, pluginProvider);
    }

    @Override
    public TransferPresenter<V> get() {
        // Builds a new presenter on every call and caches nothing, then returns it after member
        // injection.
        return MembersInjectors.injectMembers(membersInjector, new TransferPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
    }

}
