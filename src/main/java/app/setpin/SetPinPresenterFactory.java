/*
 * Dagger factory building SetPinPresenter instances: each get reads the current values of the
 * context, WalletApi and PluginProvider providers, constructs a new presenter from them, runs the
 * members injector on it and returns it. Nothing is cached, so every get yields a distinct
 * presenter. The type parameter V only narrows the view type carried in the generics.
 */
package app.setpin;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SetPinPresenterFactory<V extends SetPinContract.View2>  implements Factory<SetPinPresenter<V>> {
  private final MembersInjector<SetPinPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public SetPinPresenterFactory(
      MembersInjector<SetPinPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public SetPinPresenter<V> get() {
    // The presenter is constructed first, then passed through the members injector; with a no-op
    // injector only the constructor arguments are set.
    return MembersInjectors.injectMembers(membersInjector,
        new SetPinPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  public static <V extends SetPinContract.View2> Factory<SetPinPresenter<V>> create(
      MembersInjector<SetPinPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {

    // Static shortcut for the constructor, letting the diamond infer V from the arguments.
    return new SetPinPresenterFactory<>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
