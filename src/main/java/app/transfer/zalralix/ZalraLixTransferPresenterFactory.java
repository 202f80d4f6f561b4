/*
 * Supplies ZalraLix transfer presenters to the Dagger graph. The static create method only stores
 * the injector and providers; none of them is resolved until get(), so the context, wallet API and
 * plugin provider are read fresh for each presenter built.
 */
package app.transfer.zalralix;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Builds a new ZalraLix presenter on every get() from the three providers, then runs member
 * injection on it.
 */
public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContract.ZalraLixTransferView> implements Factory<ZalraLixTransferPresenterImpl<V>> {

    private final MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> managerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    /**
     * Stores the arguments as given; no null check is made here, so a missing provider only shows
     * up when get() dereferences it.
     */
    public ZalraLixTransferPresenterFactory(MembersInjector<ZalraLixTransferPresenterImpl<V>>
                                                     membersInjector, Provider<Context> contextProvider, Provider<WalletApi> managerProvider,
                                             Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ZalraLixTransferPresenterImpl<V> get() {
        // Values go to the constructor in the order the presenter declares them, context, wallet
        // API, plugins; member injection runs only after construction.
        return MembersInjectors.injectMembers(membersInjector, new ZalraLixTransferPresenterImpl<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends ZalraLixTransferContract.ZalraLixTransferView> Factory<ZalraLixTransferPresenterImpl<V>> create(
            MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider, Provider<PluginProvider> pluginsProvider) {
        // Returns the factory typed as Factory, so callers depend only on get().
        return new ZalraLixTransferPresenterFactory<V>(membersInjector, contextProvider, managerProvider, pluginsProvider);
    }
}
