/*
 * Builds NeoTransferPresenter instances for injection. On each get(), it takes a Context, a
 * WalletApi and a PluginProvider from its providers, constructs a presenter with them, and then
 * runs the members injector on that presenter before returning it. Because it holds providers
 * rather than values, each call uses whatever the providers return at that moment.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeoTransferPresenter_Factory<V extends NeoTransferContract.NeoTransferView> implements Factory<NeoTransferPresenter<V>> {
  private final MembersInjector<NeoTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public NeoTransferPresenter_Factory(
      MembersInjector<NeoTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public NeoTransferPresenter<V> get() {
    // The constructor runs before member injection, so any injected fields are set only after
    // construction; MembersInjectors.injectMembers returns the same presenter it was given.
    return MembersInjectors.injectMembers(membersInjector, new NeoTransferPresenter<V>(contextProvider.get(), modelProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static factory method with the same view type parameter as the class; it just wraps the four
   * arguments in a new factory.
   */
  public static <V extends NeoTransferContract.NeoTransferView> Factory<NeoTransferPresenter<V>> create(
      MembersInjector<NeoTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new NeoTransferPresenter_Factory<V>(membersInjector, contextProvider, modelProvider, pluginsProvider);
  }
}
