/*
 * Dependency-injection factory for EosTransferPresenter. get() resolves a Context, a WalletApi and
 * a PluginProvider at call time, constructs a new presenter with them, and passes it through
 * member injection before returning it. The static create only wraps the constructor, and the
 * providers are not touched until get() runs.
 */
package app.eos.transaction;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EosTransferPresenterFactory<V extends EosTransferContract.View2> implements Factory<EosTransferPresenter<V>> {
  private final MembersInjector<EosTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public EosTransferPresenterFactory(
      MembersInjector<EosTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public EosTransferPresenter<V> get() {
    // Each call yields a fresh presenter. Whether its dependencies are shared depends only on what
    // the providers return.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EosTransferPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Binds the view type parameter and returns the factory typed as Factory.
   */
  public static <V extends EosTransferContract.View2> Factory<EosTransferPresenter<V>> create(
      MembersInjector<EosTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new EosTransferPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
