/*
 * Dagger factory for EosTransferPresenter2. get() reads a Context, a WalletApi and a
 * PluginProvider from its providers, passes them to the presenter constructor, then runs the
 * members injector on the new object. Each get() call builds a fresh presenter, and no instance is
 * cached.
 */
package app.eos.wallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenterFactory2<V extends YasTransactionContract.YasTransactionView> implements Factory<EosTransferPresenter2<V>> {
  private final MembersInjector<EosTransferPresenter2<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> appProvider;
  private final Provider<PluginProvider> pluginProvider;

  public EosTransferPresenterFactory2(MembersInjector<EosTransferPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * Construction comes before members injection, so injected fields are set only after the
   * constructor has run with the provider values.
   */
  @Override
  public EosTransferPresenter2<V> get() {  
    return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter2<V>(contextProvider.get(), appProvider.get(), pluginProvider.get()));  
  }

  /**
   * Static entry point that does the same as the public constructor; the type parameter V carries
   * the view type through to the presenter.
   */
  public static <V extends YasTransactionContract.YasTransactionView> Factory<EosTransferPresenter2<V>> create(MembersInjector<EosTransferPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    return new EosTransferPresenterFactory2<V>(membersInjector, contextProvider, appProvider, pluginProvider);  
  }
}
