/*
 * Builds NearAssetDetailPresenter instances for dependency injection. It holds a provider for each
 * constructor argument, plus a members injector. On each get call it takes one value from each
 * provider, calls the constructor, and then runs member injection on the new object. The type
 * parameter V is carried through so that callers get a presenter typed for their view.
 */
package com.melnetix.module.near.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class NearAssetDetailPresenter_Factory<V extends AssetDetailContract.AssetDetailView> implements Factory<NearAssetDetailPresenter<V>> {
  private final MembersInjector<NearAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  /**
   * All four collaborators are stored as given. Nothing is read from them until get is called.
   */
  public NearAssetDetailPresenter_Factory(
      MembersInjector<NearAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public NearAssetDetailPresenter<V> get() {
    // Constructor arguments come first, then any fields marked @Inject are filled by the members
    // injector. Each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new NearAssetDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  /**
   * A static entry point that lets generated components create the factory while keeping V
   * inferred from the call site.
   */
  public static <V extends AssetDetailContract.AssetDetailView> Factory<NearAssetDetailPresenter<V>> create(
      MembersInjector<NearAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new NearAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
