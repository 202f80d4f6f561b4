/*
 * Dagger Factory for EosTransferPresenter. Each get() asks the context, wallet API and plugin
 * providers for a value and passes them to the presenter constructor in that order. It then runs
 * the members injector on the new instance before returning it. The static create() only wraps the
 * constructor, so every call yields a new factory holding the same four dependencies.
 */
package app.eos.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenter_Factory<V extends EosTransferContract.View2> implements Factory<EosTransferPresenter<V>> {
  /**
   * Runs after construction, so any member injection happens on a fully built presenter.
   */
  private final MembersInjector<EosTransferPresenter<V>> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<WalletApi> walletApiWrapperProvider;

  private final Provider<PluginProvider> pluginProvider;
  
  public EosTransferPresenter_Factory(MembersInjector<EosTransferPresenter<V>> membersInjector,
      Provider<Context> mContextProvider, Provider<WalletApi> walletApiWrapperProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.mContextProvider = mContextProvider;
    this.walletApiWrapperProvider = walletApiWrapperProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EosTransferPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter<V>(mContextProvider.get(), walletApiWrapperProvider.get(), pluginProvider.get()));
  }

  public static <V extends EosTransferContract.View2> Factory<EosTransferPresenter<V>> create(
      MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> mContextProvider,
      Provider<WalletApi> walletApiWrapperProvider, Provider<PluginProvider> pluginProvider) {
    return new EosTransferPresenter_Factory<V>(membersInjector, mContextProvider, walletApiWrapperProvider, pluginProvider);
  }
}
