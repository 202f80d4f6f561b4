/*
 * Creates a ModifyBtcWalletPwdPresenter on every get call from a Context, a WalletApi and a
 * PluginProvider taken from their providers. It applies the members injector to the new presenter
 * before returning it. create is a static shortcut for the constructor with the same four
 * arguments. Nothing is cached, so each get builds a new presenter and asks every provider again.
 */
package com.melnetix.module.btc.ui.activity.modify;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ModifyBtcWalletPwdPresenter_Factory<V extends ModifyBtcWalletPwdContract.View2>
    implements Factory<ModifyBtcWalletPwdPresenter<V>>
{
  private final MembersInjector<ModifyBtcWalletPwdPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ModifyBtcWalletPwdPresenter_Factory(MembersInjector<ModifyBtcWalletPwdPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                                        Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider)
  {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ModifyBtcWalletPwdPresenter<V> get()
  {

    // Providers are read in constructor order, context then wallet API then plugins, and member
    // injection happens only after construction.
    return MembersInjectors.injectMembers(membersInjector, new ModifyBtcWalletPwdPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ModifyBtcWalletPwdContract.View2> Factory<ModifyBtcWalletPwdPresenter<V>> create(MembersInjector<ModifyBtcWalletPwdPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                                                                                                Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider)
  {
    return new ModifyBtcWalletPwdPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
  }

}
