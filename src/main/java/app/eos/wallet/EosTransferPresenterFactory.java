/*
 * Dagger factory for EosTransferPresenter. get() constructs a new presenter from the context,
 * WalletApi and PluginProvider providers, then passes it through the members injector before
 * returning it.
 */
package app.eos.wallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<EosTransferPresenter<V>> {
  /**
   * Runs after the constructor in get(), so field injection never sees an unconstructed presenter.
   */
  private final MembersInjector<EosTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public EosTransferPresenterFactory(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public EosTransferPresenter<V> get() {
    // Every call reads all three providers afresh and returns a new presenter rather than a shared
    // one.
    return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that forwards its four arguments to the constructor.
   */
  public static <V extends TransferContract.TransferView> Factory<EosTransferPresenter<V>> create(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    return new EosTransferPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
