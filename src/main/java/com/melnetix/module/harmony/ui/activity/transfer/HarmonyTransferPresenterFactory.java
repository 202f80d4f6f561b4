/*
 * Builds transfer presenters for the dependency graph. Each get() call constructs a new presenter
 * from the context, API and plugin providers, then runs the members injector on it before
 * returning it. The static create method only wraps the constructor.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class HarmonyTransferPresenterFactory<V extends HarmonyTransferContract.HarmonyTransferView> implements Factory<HarmonyTransferPresenter<V>> {
  /**
   * Applied after construction to set any field-level injections that the presenter or its
   * superclasses declare.
   */
  private final MembersInjector<HarmonyTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginProvider;

  public HarmonyTransferPresenterFactory(
      MembersInjector<HarmonyTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public HarmonyTransferPresenter<V> get() {
    // The constructor arguments are supplied first. MembersInjectors.injectMembers then fills
    // injectable fields on the built object and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new HarmonyTransferPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends HarmonyTransferContract.HarmonyTransferView> Factory<HarmonyTransferPresenter<V>> create(
      MembersInjector<HarmonyTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    return new HarmonyTransferPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
