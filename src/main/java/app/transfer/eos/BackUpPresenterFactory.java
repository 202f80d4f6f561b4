/*
 * Builds BackUpPresenter instances for dependency injection. Each get() call reads the context,
 * WalletApi and PluginProvider from their providers, creates a new presenter with them and passes
 * it through the members injector. create only wraps the four arguments in a new factory.
 */
package app.transfer.eos;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BackUpPresenterFactory<V extends BackUpContract.BackUpView> implements Factory<BackUpPresenter<V>> {
  private final MembersInjector<BackUpPresenter<V>> membersInjector;

  private final Provider<Context> context;

  private final Provider<WalletApi> walletManager;

  private final Provider<PluginProvider> pluginConfig;

  public BackUpPresenterFactory(MembersInjector<BackUpPresenter<V>> membersInjector,
      Provider<Context> context,
      Provider<WalletApi> walletManager,
      Provider<PluginProvider> pluginConfig) {  
    this.membersInjector = membersInjector;
    this.context = context;
    this.walletManager = walletManager;
    this.pluginConfig = pluginConfig;
  }

  @Override
  public BackUpPresenter<V> get() {  
    // Member injection happens after construction, so injected fields are not available inside the
    // presenter's constructor. Each call returns a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new BackUpPresenter<V>(context.get(), walletManager.get(), pluginConfig.get()));
  }

  public static <V extends BackUpContract.BackUpView> Factory<BackUpPresenter<V>> create(MembersInjector<BackUpPresenter<V>> membersInjector, Provider<Context> context, Provider<WalletApi> walletManager, Provider<PluginProvider> pluginConfig) {  
    return new BackUpPresenterFactory<V>(membersInjector, context, walletManager, pluginConfig);
  }
}
