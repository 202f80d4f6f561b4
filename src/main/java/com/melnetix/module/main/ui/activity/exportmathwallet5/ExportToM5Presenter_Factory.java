/*
 * Dependency-injection factory for ExportToM5Presenter: get() builds a new presenter from the
 * three providers and then runs the members injector on it.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Generic over the view type so one factory shape serves any View2 implementation.
 */
public final class ExportToM5Presenter_Factory<V extends ExportToM5Contract.View2> implements Factory<ExportToM5Presenter<V>> {
  /**
   * Applied after construction, so field injection sees a fully constructed presenter.
   */
  private final MembersInjector<ExportToM5Presenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ExportToM5Presenter_Factory(
      MembersInjector<ExportToM5Presenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.pluginsProvider = pluginsProvider;
  }

  /**
   * Static entry point that wraps the four injectors in a new factory without calling any of them
   * yet.
   */
  public static <V extends ExportToM5Contract.View2> Factory<ExportToM5Presenter<V>> create(
      MembersInjector<ExportToM5Presenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ExportToM5Presenter_Factory<V>(membersInjector, contextProvider, dataProvider, pluginsProvider);
  }

  @Override
  public ExportToM5Presenter<V> get() {
    // Every call asks each provider again and returns a fresh presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new ExportToM5Presenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
  }
}
