/*
 * Dagger factory that builds AnalyticsPresenter instances. Each get() pulls a Context, WalletApi
 * and PluginProvider from its providers and passes them to the presenter's constructor. It then
 * runs the members injector on the new object and returns it.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AnalyticsPresenterFactory<V extends AnalyticsContract.AnalyticsView> implements Factory<AnalyticsPresenter<V>> {
    /**
     * Applies member injection to each presenter after its constructor has run.
     */
    private final MembersInjector<AnalyticsPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public AnalyticsPresenterFactory(MembersInjector<AnalyticsPresenter<V>>
                                                  membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AnalyticsPresenter<V> get() {
        // A new presenter is created on every call; the providers are read in context, API, config
        // order to match the constructor's parameters.
        return MembersInjectors.injectMembers(
                membersInjector
                , new AnalyticsPresenter<>(contextProvider.get()
                        , dataProvider.get()
                        , configProvider.get()));
    }

    public static <V extends AnalyticsContract.AnalyticsView> Factory<AnalyticsPresenter<V>> create(
            MembersInjector<AnalyticsPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Static entry point that does the same as calling the constructor with these four
        // arguments.
        return new AnalyticsPresenterFactory<>(membersInjector
                , contextProvider
                , dataProvider
                , configProvider);
    }
}
