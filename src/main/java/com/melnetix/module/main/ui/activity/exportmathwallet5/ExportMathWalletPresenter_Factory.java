package com.melnetix.module.main.ui.activity.exportmathwallet5;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory: each get() builds a new presenter and then runs member injection on it.
 */
public final class ExportMathWalletPresenter_Factory<V extends ExportToM5Contract.View2> implements Factory<ExportMathWalletPresenter<V>> {
  private final MembersInjector<ExportMathWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ExportMathWalletPresenter_Factory(
      MembersInjector<ExportMathWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.pluginsProvider = pluginsProvider;
  }

  /**
   * Static entry point used to obtain the factory, with V fixed by the caller.
   */
  public static <V extends ExportToM5Contract.View2> Factory<ExportMathWalletPresenter<V>> create(
      MembersInjector<ExportMathWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ExportMathWalletPresenter_Factory<V>(membersInjector, contextProvider, dataProvider, pluginsProvider);
  }

  @Override
  public ExportMathWalletPresenter<V> get() {
    // The constructor runs before member injection, so @Inject fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ExportMathWalletPresenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
  }
}
