/*
 * Dagger factory for MeldavelPresenter: it holds three providers for the constructor arguments and
 * a MembersInjector, and create offers the same construction as a static call.
 */
package com.melnetix.module.main.ui.fragment.meldavel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

/**
 * Builds a new MeldavelPresenter on every get() call, with nothing cached.
 */
public final class MeldavelPresenterFactory<V extends MeldavelContract.View2> implements Factory<MeldavelPresenter<V>> {
  /**
   * Run on each presenter just after its constructor, to fill any injected fields.
   */
  private final MembersInjector<MeldavelPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public MeldavelPresenterFactory(
      MembersInjector<MeldavelPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public MeldavelPresenter<V> get() {
    // The presenter is constructed from fresh provider values first, then
    // MembersInjectors.injectMembers fills its fields and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MeldavelPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends MeldavelContract.View2> Factory<MeldavelPresenter<V>> create(
      MembersInjector<MeldavelPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    // Only stores the arguments; no presenter is built until get() is called.
    return new MeldavelPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
