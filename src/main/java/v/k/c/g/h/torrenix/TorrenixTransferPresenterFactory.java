/*
 * Holds one provider for each constructor argument of TorrenixTransferPresenterImpl, plus its
 * members injector; appProvider is the source of the WalletApi argument. create() is the static
 * way to get a typed instance, and the type parameter V only passes through to the presenter's
 * view type.
 */
package v.k.c.g.h.torrenix;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Factory that builds a new TorrenixTransferPresenterImpl on every get() call and then applies
 * members injection to it.
 */
public final class TorrenixTransferPresenterFactory<V extends TorrenixTransferContract.TorrenixTransferView> implements Factory<TorrenixTransferPresenterImpl<V>> {
  private final MembersInjector<TorrenixTransferPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> appProvider;
  private final Provider<PluginProvider> pluginProvider;

  public TorrenixTransferPresenterFactory(MembersInjector<TorrenixTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * Provider values are read afresh on each call and must follow the constructor's order: context,
   * then WalletApi, then PluginProvider.
   */
  @Override
  public TorrenixTransferPresenterImpl<V> get() {  
    return MembersInjectors.injectMembers(membersInjector, new TorrenixTransferPresenterImpl<V>(contextProvider.get(), appProvider.get(), pluginProvider.get()));  
  }

  /**
   * Returns the result typed as Factory, so callers depend only on get(); it does the same as
   * calling the public constructor.
   */
  public static <V extends TorrenixTransferContract.TorrenixTransferView> Factory<TorrenixTransferPresenterImpl<V>> create(MembersInjector<TorrenixTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    return new TorrenixTransferPresenterFactory<V>(membersInjector, contextProvider, appProvider, pluginProvider);  
  }
}
