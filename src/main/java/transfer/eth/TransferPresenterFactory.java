/*
 * Dagger factory that builds a TransferPresenter from three providers and then runs member
 * injection on it. Each get() reads a fresh value from every provider and creates a new presenter.
 * create is a static shorthand for the constructor.
 */
package transfer.eth;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<TransferPresenter<V>> {
    /**
     * Applied only after the constructor has returned, so fields it injects are still unset while
     * the constructor runs.
     */
    private final MembersInjector<TransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public TransferPresenterFactory(
            MembersInjector<TransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public TransferPresenter<V> get() {
        // Context, WalletApi and PluginProvider are passed in constructor order, and the injected
        // instance is what the caller receives.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TransferPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends TransferContract.TransferView> Factory<TransferPresenter<V>> create(
            MembersInjector<TransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new TransferPresenterFactory<V>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
