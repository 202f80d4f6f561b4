/*
 * Dagger factory that builds a new BannerPresenter on each get() call. It reads the context,
 * WalletApi and PluginProvider from their providers and passes them to the injected constructor.
 * It then hands the instance to the members injector before returning it; create is a static
 * shortcut to the constructor.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BannerPresenterFactory<V extends BannerContract.BannerView> implements Factory<BannerPresenter<V>> {
  private final MembersInjector<BannerPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi argument that the presenter's constructor takes second.
   */
  private final Provider<WalletApi> hubProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BannerPresenterFactory(
      MembersInjector<BannerPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.hubProvider = hubProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BannerPresenter<V> get() {
    // The providers are read again on every call, and member injection runs only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BannerPresenter<V>(
            contextProvider.get(), hubProvider.get(), pluginProvider.get()));
  }

  public static <V extends BannerContract.BannerView> Factory<BannerPresenter<V>> create(
      MembersInjector<BannerPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    return new BannerPresenterFactory<V>(membersInjector, contextProvider, hubProvider, pluginProvider);
  }
}
