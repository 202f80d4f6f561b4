/*
 * Creates KycUploadPresenter instances for the injection graph. get() builds a new presenter from
 * the context, API and plugin providers, then applies the members injector to it before returning
 * it. The static create method only wraps the four arguments in a new factory.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.remote.api.WalletApi;

import javax.inject.Provider;

public final class KycUploadPresenterFactory<V extends KycUploadContract.View2> implements Factory<KycUploadPresenter<V>> {
  /**
   * Applied to each presenter after construction to fill its injected members.
   */
  private final MembersInjector<KycUploadPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public KycUploadPresenterFactory(MembersInjector<KycUploadPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public KycUploadPresenter<V> get() {
    // Each call reads the three providers and constructs a fresh presenter, so every get() yields
    // a new instance.
    return MembersInjectors.injectMembers(membersInjector, new KycUploadPresenter<V>(contextProvider.get(), modelProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends KycUploadContract.View2> Factory<KycUploadPresenter<V>> create(MembersInjector<KycUploadPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginConfigProvider) {
    return new KycUploadPresenterFactory<V>(membersInjector, contextProvider, modelProvider, pluginConfigProvider);
  }
}
