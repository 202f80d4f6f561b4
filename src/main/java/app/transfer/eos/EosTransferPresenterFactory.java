/*
 * Builds EosTransferPresenter instances for dependency injection. Each get() call reads the
 * context, WalletApi and PluginProvider from their providers, constructs a new presenter with them
 * and runs the members injector on it before returning it. The static create method only wraps the
 * four arguments in a new factory.
 */
package app.transfer.eos;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenterFactory<V extends EosTransferContract.EosTransferView> implements Factory<EosTransferPresenter<V>> {
  private final MembersInjector<EosTransferPresenter<V>> membersInjector;

  private final Provider<Context> context;

  private final Provider<WalletApi> walletManager;

  private final Provider<PluginProvider> pluginConfig;

  public EosTransferPresenterFactory(MembersInjector<EosTransferPresenter<V>> membersInjector,
      Provider<Context> context,
      Provider<WalletApi> walletManager,
      Provider<PluginProvider> pluginConfig) {  
    this.membersInjector = membersInjector;
    this.context = context;
    this.walletManager = walletManager;
    this.pluginConfig = pluginConfig;
  }

  @Override
  public EosTransferPresenter<V> get() {  
    // Member injection runs on the already constructed object, so injected fields are not set
    // during the constructor. Every call produces a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter<V>(context.get(), walletManager.get(), pluginConfig.get()));
  }

  public static <V extends EosTransferContract.EosTransferView> Factory<EosTransferPresenter<V>> create(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> context, Provider<WalletApi> walletManager, Provider<PluginProvider> pluginConfig) {  
    return new EosTransferPresenterFactory<V>(membersInjector, context, walletManager, pluginConfig);
  }
}
