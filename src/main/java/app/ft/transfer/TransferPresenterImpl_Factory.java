/*
 * Builds TransferPresenterImpl instances for dependency injection. Each get call pulls a context,
 * a WalletApi and a PluginProvider from their providers and constructs a new presenter. It then
 * runs the members injector on that presenter before returning it.
 */
package app.ft.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferPresenterImpl_Factory<V extends TransferContract.TransferView>
    implements Factory<TransferPresenterImpl<V>> {
  /**
   * Applied only after construction, so injected fields are not yet set inside the presenter's
   * constructor.
   */
  private final MembersInjector<TransferPresenterImpl<V>> transferPresenterImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TransferPresenterImpl_Factory(
      MembersInjector<TransferPresenterImpl<V>> transferPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.transferPresenterImplMembersInjector = transferPresenterImplMembersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TransferPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(transferPresenterImplMembersInjector,
        new TransferPresenterImpl<V>(
            contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  /**
   * Only forwards its four arguments to the constructor; no provider is read until get is called.
   */
  public static <V extends TransferContract.TransferView> Factory<TransferPresenterImpl<V>> create(
      MembersInjector<TransferPresenterImpl<V>> transferPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TransferPresenterImpl_Factory<V>(transferPresenterImplMembersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
}
