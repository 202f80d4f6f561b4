/*
 * Dagger factory that builds an EnuAssetDetailPresenterImpl from a context, a wallet API and a
 * plugin provider, then runs the given members injector on it. Each call to get() makes a new
 * presenter from fresh provider values. Any caching or scoping must come from whoever wraps this
 * factory. create is a static shortcut for the constructor with the same four arguments.
 */
package com.melnetix.module.enu.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnuAssetDetailPresenterImpl_Factory<V extends EnuAssetDetailContract.EnuAssetDetailView>
    implements Factory<EnuAssetDetailPresenterImpl<V>> {

  /**
   * Applied to each presenter after construction, to fill any fields or methods marked for
   * injection.
   */
  private final MembersInjector<EnuAssetDetailPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public EnuAssetDetailPresenterImpl_Factory(MembersInjector<EnuAssetDetailPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public EnuAssetDetailPresenterImpl<V> get() {
    // The three providers are read in argument order on every call. The injector then runs on the
    // new instance, which is returned.
    return MembersInjectors
        .injectMembers(membersInjector, new EnuAssetDetailPresenterImpl<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  /**
   * Type inference on V lets one factory class serve any view type that satisfies the contract.
   */
  public static <V extends EnuAssetDetailContract.EnuAssetDetailView> Factory<EnuAssetDetailPresenterImpl<V>> create(
      MembersInjector<EnuAssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    return new EnuAssetDetailPresenterImpl_Factory<>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
