/*
 * Dagger factory for YasSignPresenter. get() creates a presenter from whatever the context,
 * WalletApi and PluginProvider providers currently return, then lets the members injector fill its
 * injected members.
 */
package app.transfer.eos;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class YasSignPresenterFactory<V extends YasTransferContract.YasTransferView> implements Factory<YasSignPresenter<V>> {
  /**
   * Used in get() only after construction, so injection always follows the constructor.
   */
  private final MembersInjector<YasSignPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public YasSignPresenterFactory(MembersInjector<YasSignPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public YasSignPresenter<V> get() {
    // A fresh presenter per call; the providers are queried each time and nothing is cached.
    return MembersInjectors.injectMembers(membersInjector, new YasSignPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point matching the constructor's four arguments.
   */
  public static <V extends YasTransferContract.YasTransferView> Factory<YasSignPresenter<V>> create(MembersInjector<YasSignPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    return new YasSignPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
