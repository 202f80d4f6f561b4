/*
 * Dependency-injection factory that builds a BackUpPresenter from three providers and then runs
 * member injection on the new instance. Each get() call asks the providers again and returns a new
 * presenter, so calls share nothing unless the providers themselves return shared objects.
 */
package app.eos.transaction;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BackUpPresenterFactory<V extends BackUpContract.View2> implements Factory<BackUpPresenter<V>> {
  private final MembersInjector<BackUpPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public BackUpPresenterFactory(
      MembersInjector<BackUpPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BackUpPresenter<V> get() {
    // The constructor receives its arguments first. membersInjector then fills any injected
    // members on the built presenter before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BackUpPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor and binds the view type parameter.
   */
  public static <V extends BackUpContract.View2> Factory<BackUpPresenter<V>> create(
      MembersInjector<BackUpPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new BackUpPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
