/*
 * Dagger factory that creates a new TextPresenter on each get() call. It reads the context,
 * WalletApi and PluginProvider from their providers, passes them to the TextPresenter constructor,
 * and then applies member injection before returning the instance. create is a static shortcut to
 * the constructor.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class WalletPresenterFactory<V extends BaseView> implements Factory<TextPresenter<V>> {
  private final MembersInjector<TextPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi given to the presenter's constructor as its second argument.
   */
  private final Provider<WalletApi> hubProvider;

  private final Provider<PluginProvider> pluginProvider;

  public WalletPresenterFactory(
      MembersInjector<TextPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.hubProvider = hubProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TextPresenter<V> get() {
    // Member injection is applied after construction, so constructor code cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextPresenter<V>(
            contextProvider.get(), hubProvider.get(), pluginProvider.get()));
  }

  public static <V extends BaseView> Factory<TextPresenter<V>> create(
      MembersInjector<TextPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    return new WalletPresenterFactory<V>(membersInjector, contextProvider, hubProvider, pluginProvider);
  }
}
