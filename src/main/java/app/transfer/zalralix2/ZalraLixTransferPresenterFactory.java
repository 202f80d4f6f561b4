/*
 * The static create wraps the injector and three providers into this factory. get() then pulls a
 * Context, WalletApi and PluginProvider from them at call time, not when the factory is built.
 */
package app.transfer.zalralix2;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ZalraLixTransferPresenter from the three providers and then runs member injection on
 * it. Every get() call returns a new instance.
 */
public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContract.View> implements Factory<ZalraLixTransferPresenter<V>> {
  /**
   * Runs after the constructor to fill any injected members. The constructor itself receives only
   * the three provider values.
   */
  private final MembersInjector<ZalraLixTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so a provider that fails does so
   * on get(), not here.
   */
  public ZalraLixTransferPresenterFactory(
      MembersInjector<ZalraLixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ZalraLixTransferPresenter<V> get() {
    // Provider values are resolved in argument order: context, then data manager, then plugins.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ZalraLixTransferPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ZalraLixTransferContract.View> Factory<ZalraLixTransferPresenter<V>> create(
      MembersInjector<ZalraLixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ZalraLixTransferPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
