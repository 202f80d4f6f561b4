/*
 * Dagger-style factory for EosTransferPresenter2: each get() constructs a new presenter from the
 * current values of the three providers and then runs the members injector on it before returning
 * it. create is the static entry point that wires the same four collaborators into a factory
 * instance.
 */
package app.eos.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenter_Factory2<V extends TelosTransferContract.View2>
    implements Factory<EosTransferPresenter2<V>> {
  /**
   * Applied after construction, so anything it injects is not yet available inside the presenter's
   * constructor.
   */
  private final MembersInjector<EosTransferPresenter2<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public EosTransferPresenter_Factory2(
      MembersInjector<EosTransferPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EosTransferPresenter2<V> get() {
    // Providers are queried on every get(), so each call yields a separate presenter instance
    // rather than a cached one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EosTransferPresenter2<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends TelosTransferContract.View2> Factory<EosTransferPresenter2<V>> create(
      MembersInjector<EosTransferPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new EosTransferPresenter_Factory2<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
