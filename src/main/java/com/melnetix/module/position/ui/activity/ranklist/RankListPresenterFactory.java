/*
 * Dagger factory that builds a rank list presenter on each get call. It takes the context, API and
 * plugin provider from their providers and constructs the presenter. It then runs the members
 * injector over the presenter before returning it. The type parameter V fixes which view type the
 * built presenter accepts.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class RankListPresenterFactory<V extends RankListContract.View2> implements Factory<RankListPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter happens once its
   * constructor has run.
   */
  private final MembersInjector<RankListPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public RankListPresenterFactory(
      MembersInjector<RankListPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public RankListPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RankListPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Static entry that only wraps the four providers; no presenter is built until get is called.
   */
  public static <V extends RankListContract.View2> Factory<RankListPresenter<V>> create(
      MembersInjector<RankListPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    return new RankListPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
