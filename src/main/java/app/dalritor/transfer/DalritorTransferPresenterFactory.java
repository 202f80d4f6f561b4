/*
 * Builds a transfer presenter on each get() from a context, a wallet API and a plugin provider,
 * then runs the supplied members injector on it before returning it.
 */
package app.dalritor.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class DalritorTransferPresenterFactory<V extends DalritorTransferContract.View2> implements Factory<DalritorTransferPresenter<V>> {
  /**
   * Applied to each new presenter after construction, for any field or method injection it
   * declares.
   */
  private final MembersInjector<DalritorTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed as the presenter's second constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public DalritorTransferPresenterFactory(
      MembersInjector<DalritorTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public DalritorTransferPresenter<V> get() {
    // No caching: each call queries all three providers and constructs a fresh presenter, whose
    // constructor already picks its chain client.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DalritorTransferPresenter<>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, returning the instance typed as a Factory.
   */
  public static <V extends DalritorTransferContract.View2> Factory<DalritorTransferPresenter<V>> create(
      MembersInjector<DalritorTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new DalritorTransferPresenterFactory<>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
