/*
 * Supplies EthTransferPresenter instances for dependency injection. Each get call pulls fresh
 * values from the three providers, constructs the presenter with them, and only then lets the
 * members injector finish it. No presenter is cached, so every call builds a new one.
 */
package wallet.eth.transfer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

/**
 * Keeps one provider per constructor argument, plus the members injector applied after
 * construction.
 */
public final class EthTransferPresenter_Factory<V extends SwapContract.SwapView> implements Factory<EthTransferPresenter<V>> {
  private final MembersInjector<EthTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public EthTransferPresenter_Factory(
      MembersInjector<EthTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public EthTransferPresenter<V> get() {
    // Construction comes first so that injectMembers can set the presenter's injected members on
    // the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EthTransferPresenter<V>(
            contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface, with V fixed by
   * the caller.
   */
  public static <V extends SwapContract.SwapView> Factory<EthTransferPresenter<V>> create(
      MembersInjector<EthTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new EthTransferPresenter_Factory<V>(
        membersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
}
