/*
 * Dagger factory for MessagePresenter. Each get() pulls a Context, WalletApi and PluginProvider
 * from its providers, constructs a new presenter with them, and returns it after the members
 * injector has run. create() builds the factory exactly as the constructor does.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class MessagePresenterFactory<V extends BaseView> implements Factory<MessagePresenter<V>> {
    /**
     * Applies member injection to each new presenter.
     */
    private final MembersInjector<MessagePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public MessagePresenterFactory(MembersInjector<MessagePresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public MessagePresenter<V> get() {
        // A new presenter is created per call; providers are read in the order the constructor
        // expects.
        return MembersInjectors.injectMembers(
                membersInjector
                , new MessagePresenter<>(contextProvider.get()
                        , dataProvider.get()
                        , configProvider.get()));
    }

    public static <V extends BaseView> Factory<MessagePresenter<V>> create(
            MembersInjector<MessagePresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Static shortcut passing the four arguments to the constructor unchanged.
        return new MessagePresenterFactory<>(membersInjector
                , contextProvider
                , dataProvider
                , configProvider);
    }
}
