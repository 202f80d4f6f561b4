/*
 * Dagger factory that builds an EmailCodePresenter from a context, a WalletApi and a
 * PluginProvider, then runs the members injector over the new instance before returning it.
 */
package com.melnetix.module.account.ui.activity.email.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmailPresenterFactory<V extends EmailContract.EmailView> implements Factory<EmailCodePresenter<V>> {
    private final MembersInjector<EmailCodePresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataServiceProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EmailPresenterFactory(MembersInjector<EmailCodePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataServiceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataServiceProvider = dataServiceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends EmailContract.EmailView> Factory<EmailCodePresenter<V>> create(MembersInjector<EmailCodePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataServiceProvider, Provider<PluginProvider> pluginsProvider) {
        return new EmailPresenterFactory<V>(membersInjector, contextProvider, dataServiceProvider, pluginsProvider);
    }

    @Override
    public EmailCodePresenter<V> get() {
        // Every get creates a new presenter and takes a value from each provider. Injection runs
        // after construction, so fields the members injector sets are still unset inside the
        // constructor.
        return MembersInjectors.injectMembers(membersInjector, new EmailCodePresenter<V>(contextProvider.get(), dataServiceProvider.get(), pluginsProvider.get()));
    }
}
