/*
 * Dagger Factory for SolanaPresenter. Every get() builds a new presenter from the context, wallet
 * API and plugin providers, read in that order, then applies the members injector before returning
 * it. create() is a static shortcut that wraps the same four dependencies in a new factory.
 */
package v.k.c.g.h.solana;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SolanaPresenter_Factory<V extends SolanaContract.View2> implements Factory<SolanaPresenter<V>> {
  /**
   * Used on each new presenter after its constructor has run.
   */
  private final MembersInjector<SolanaPresenter<V>> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<WalletApi> walletApiWrapperProvider;

  private final Provider<PluginProvider> pluginProvider;
  
  public SolanaPresenter_Factory(MembersInjector<SolanaPresenter<V>> membersInjector,
      Provider<Context> mContextProvider, Provider<WalletApi> walletApiWrapperProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.mContextProvider = mContextProvider;
    this.walletApiWrapperProvider = walletApiWrapperProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public SolanaPresenter<V> get() {
    // Nothing is cached, so two get() calls give two distinct presenters.
    return MembersInjectors.injectMembers(membersInjector, new SolanaPresenter<V>(mContextProvider.get(), walletApiWrapperProvider.get(), pluginProvider.get()));
  }

  public static <V extends SolanaContract.View2> Factory<SolanaPresenter<V>> create(
      MembersInjector<SolanaPresenter<V>> membersInjector, Provider<Context> mContextProvider,
      Provider<WalletApi> walletApiWrapperProvider, Provider<PluginProvider> pluginProvider) {
    return new SolanaPresenter_Factory<V>(membersInjector, mContextProvider, walletApiWrapperProvider, pluginProvider);
  }
}
