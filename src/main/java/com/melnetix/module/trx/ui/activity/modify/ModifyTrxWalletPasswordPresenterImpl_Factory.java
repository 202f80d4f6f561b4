/*
 * Builds a presenter for Dagger. get creates a new instance from the context, WalletApi and
 * PluginProvider providers, then passes it through the members injector before returning it.
 * create is the static entry point, and it takes the same four arguments as the constructor.
 */
package com.melnetix.module.trx.ui.activity.modify;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordContract.ModifyTrxWalletPasswordContractView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ModifyTrxWalletPasswordPresenterImpl_Factory<V extends ModifyTrxWalletPasswordContractView>       implements Factory<ModifyTrxWalletPasswordPresenterImpl<V>> {
    private final MembersInjector<ModifyTrxWalletPasswordPresenterImpl<V>>
      membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field supplies the WalletApi, which is passed as the presenter's second
   * constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ModifyTrxWalletPasswordPresenterImpl_Factory(
      MembersInjector<ModifyTrxWalletPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ModifyTrxWalletPasswordPresenterImpl<V> get() {
    // Every call builds a new presenter. Construction happens first, and only then does member
    // injection run on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ModifyTrxWalletPasswordPresenterImpl<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Wraps the constructor so a caller can obtain a typed Factory for any view type V.
   */
  public static <V extends ModifyTrxWalletPasswordContractView>
      Factory<ModifyTrxWalletPasswordPresenterImpl<V>> create(
          MembersInjector<ModifyTrxWalletPasswordPresenterImpl<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> dataManagerProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new ModifyTrxWalletPasswordPresenterImpl_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
