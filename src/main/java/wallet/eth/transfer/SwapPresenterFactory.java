/*
 * Dagger factory for SwapPresenter. get() constructs a fresh presenter from the current values of
 * the context, WalletApi and PluginProvider providers, then hands it to the members injector
 * before returning it. Because injection follows construction, injected fields are not yet set
 * while the constructor runs. The static create method only wraps the constructor.
 */
package wallet.eth.transfer;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SwapPresenterFactory<V extends BaseView> implements Factory<SwapPresenter<V>> {
    private final MembersInjector<SwapPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public SwapPresenterFactory(
            MembersInjector<SwapPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public SwapPresenter<V> get() {
        // A new instance on every call; nothing is cached between calls.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SwapPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Generic in V, so one factory type serves presenters for any BaseView.
     */
    public static <V extends BaseView> Factory<SwapPresenter<V>> create(
            MembersInjector<SwapPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new SwapPresenterFactory<V>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
