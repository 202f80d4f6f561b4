/*
 * Dagger factory for the ONT transfer presenter. Each get() reads the context, wallet API and
 * plugin provider from their providers, constructs a new presenter with them and then runs member
 * injection on it. The providers are stored as given and are not resolved until get() runs.
 */
package app.transfer.ont;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class OntTransferPresenterFactory<V extends OntTransferContract.OntTransferView> implements Factory<OntTransferPresenterImpl<V>> {

    private final MembersInjector<OntTransferPresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> managerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public OntTransferPresenterFactory(MembersInjector<OntTransferPresenterImpl<V>> membersInjector,
                                       Provider<Context> contextProvider, Provider<WalletApi> managerProvider,
                                       Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public OntTransferPresenterImpl<V> get() {
        // Construction happens first and member injection second, so injected members land on a
        // finished instance; a new presenter is built on every call.
        return MembersInjectors.injectMembers(membersInjector,
                new OntTransferPresenterImpl<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point for obtaining the factory; it only wraps the injector and providers, so a
     * null provider surfaces only when get() dereferences it.
     */
    public static <V extends OntTransferContract.OntTransferView> Factory<OntTransferPresenterImpl<V>> create(
            MembersInjector<OntTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider, Provider<PluginProvider> pluginsProvider) {
        return new OntTransferPresenterFactory<V>(membersInjector, contextProvider, managerProvider, pluginsProvider);
    }
}
