package app.wallet.dapp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class RegisterPresenter_Factory<V extends RegisterContract.RegisterView> implements Factory<RegisterPresenter<V>> {
  private final MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pluginProvider != null;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public RegisterPresenter<V> get() {
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter<V>(contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  public static <V extends RegisterContract.RegisterView> Factory<RegisterPresenter<V>> create(
      MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new RegisterPresenter_Factory<V>(
        registerPresenterMembersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
