/*
 * Holds the members injector and the three providers whose values become the constructor arguments
 * of ZalraLixTransferPresenterImpl; appProvider supplies the WalletApi. create() is the static way
 * to get a factory typed to the view parameter V, and V only passes through to the presenter.
 */
package v.k.c.g.h.zalralix;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Factory that builds a new ZalraLixTransferPresenterImpl on every get() call and then applies
 * members injection to it.
 */
public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContract.ZalraLixTransferView> implements Factory<ZalraLixTransferPresenterImpl<V>> {
  private final MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> appProvider;
  private final Provider<PluginProvider> pluginProvider;

  public ZalraLixTransferPresenterFactory(MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * The providers are read on each call in constructor order, context, then WalletApi, then
   * PluginProvider, and injection runs only after construction.
   */
  @Override
  public ZalraLixTransferPresenterImpl<V> get() {  
    return MembersInjectors.injectMembers(membersInjector, new ZalraLixTransferPresenterImpl<V>(contextProvider.get(), appProvider.get(), pluginProvider.get()));  
  }

  /**
   * Same result as the public constructor, returned as a Factory so callers depend only on get().
   */
  public static <V extends ZalraLixTransferContract.ZalraLixTransferView> Factory<ZalraLixTransferPresenterImpl<V>> create(MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> appProvider, Provider<PluginProvider> pluginProvider) {  
    return new ZalraLixTransferPresenterFactory<V>(membersInjector, contextProvider, appProvider, pluginProvider);  
  }
}
