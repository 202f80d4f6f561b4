/*
 * Creates a new presenter on each get call by taking the context, API and plugin provider from
 * their providers and passing the instance through the members injector, which applies any field
 * or method injection Dagger generated. create builds the factory from the same four dependencies;
 * no presenter is cached between calls.
 */
package signing.zalralix;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContract.ZalraLixTransferView> implements Factory<ZalraLixTransferPresenterImpl<V>> {

    /**
     * Runs after construction, so injected members are set on the very instance that get returns.
     */
    private final MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi passed as the presenter's second constructor argument.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public ZalraLixTransferPresenterFactory(MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector,
                                      Provider<Context> contextProvider,
                                             Provider<WalletApi> dataManagerProvider,
                                             Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public ZalraLixTransferPresenterImpl<V> get() {
        // Constructor arguments are read from the providers at each call, so each presenter gets
        // whatever they currently supply.
        return MembersInjectors.injectMembers(membersInjector, new ZalraLixTransferPresenterImpl<>(contextProvider.get(), dataManagerProvider.get(),
                pluginProvider.get()));
    }

    public static <V extends ZalraLixTransferContract.ZalraLixTransferView> Factory<ZalraLixTransferPresenterImpl<V>> create(
            MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new ZalraLixTransferPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
    }
}
