/*
 * Creates a HecoAssetDetailPresenter on every get() call by asking three providers for the
 * context, the wallet API and the plugin config. It then runs the members injector on the new
 * object before handing it out, so each caller gets its own fully injected instance.
 */
package com.melnetix.module.heco.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HecoAssetDetailPresenter_Factory<V extends HecoAssetDetailContract.View2> implements Factory<HecoAssetDetailPresenter<V>> {
  /**
   * Applied to each freshly built presenter to set any members that the constructor does not take.
   */
  private final MembersInjector<HecoAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public HecoAssetDetailPresenter_Factory(MembersInjector<HecoAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public HecoAssetDetailPresenter<V> get() {
    // Construction comes first and member injection second, because injection needs the finished
    // instance. The providers are asked for values at this point, not when the factory is created.
    return MembersInjectors.injectMembers(membersInjector, new HecoAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Static helper that fixes V for the caller and just forwards to the constructor.
   */
  public static <V extends HecoAssetDetailContract.View2> Factory<HecoAssetDetailPresenter<V>> create(MembersInjector<HecoAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    return new HecoAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
