package app.wallet.core.main.presenter;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SplashPresenter_Factory<V extends SplashContract.View> implements Factory<SplashPresenter<V>> {
  private final MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<? extends WalletApi> nodeConfigProvider;

  private final Provider<? extends PluginProvider> pluginConfigProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<? extends WalletApi> nodeConfigProvider,
      Provider<? extends PluginProvider> pluginConfigProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.nodeConfigProvider = nodeConfigProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter<V>(contextProvider.get(), nodeConfigProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends SplashContract.View> Factory<SplashPresenter<V>> create(
      MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<? extends WalletApi> nodeConfigProvider,
      Provider<? extends PluginProvider> pluginConfigProvider) {
    return new SplashPresenter_Factory<V>(
        splashPresenterMembersInjector, contextProvider, nodeConfigProvider, pluginConfigProvider);
  }
}
