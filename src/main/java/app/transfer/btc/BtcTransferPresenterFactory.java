/*
 * Dependency-injection factory for BtcTransferPresenter. Every get() takes current values from the
 * Context, WalletApi and PluginProvider providers, builds a new presenter, and runs the members
 * injector on it before handing it out. create is a static shortcut for the constructor that only
 * fixes the view type.
 */
package app.transfer.btc;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BtcTransferPresenterFactory<V extends BtcTransferContract.View2> implements Factory<BtcTransferPresenter<V>> {
  private final MembersInjector<BtcTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public BtcTransferPresenterFactory(
      MembersInjector<BtcTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BtcTransferPresenter<V> get() {
    // Construction happens first, so the presenter's constructor cannot rely on members that
    // injection sets afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BtcTransferPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Returns the factory typed as Factory, with the view type bound by the caller.
   */
  public static <V extends BtcTransferContract.View2> Factory<BtcTransferPresenter<V>> create(
      MembersInjector<BtcTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new BtcTransferPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
