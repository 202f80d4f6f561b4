/*
 * Builds BnbTransferPresenter instances for dependency injection. Each get() call pulls the
 * context, WalletApi and PluginProvider from their providers, constructs a new presenter with them
 * and applies the members injector to it. The static create method just wraps the four arguments
 * in a new factory.
 */
package app.transfer.bnb;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BnbTransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<BnbTransferPresenter<V>> {
  private final MembersInjector<BnbTransferPresenter<V>> membersInjector;

  private final Provider<Context> context;

  private final Provider<WalletApi> walletManager;

  private final Provider<PluginProvider> pluginConfig;

  public BnbTransferPresenterFactory(MembersInjector<BnbTransferPresenter<V>> membersInjector,
      Provider<Context> context,
      Provider<WalletApi> walletManager,
      Provider<PluginProvider> pluginConfig) {  
    this.membersInjector = membersInjector;
    this.context = context;
    this.walletManager = walletManager;
    this.pluginConfig = pluginConfig;
  }

  @Override
  public BnbTransferPresenter<V> get() {  
    // Member injection runs after construction, so fields filled by the injector are unavailable
    // inside the constructor. Every call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new BnbTransferPresenter<V>(context.get(), walletManager.get(), pluginConfig.get()));
  }

  public static <V extends TransferContract.TransferView> Factory<BnbTransferPresenter<V>> create(MembersInjector<BnbTransferPresenter<V>> membersInjector, Provider<Context> context, Provider<WalletApi> walletManager, Provider<PluginProvider> pluginConfig) {  
    return new BnbTransferPresenterFactory<V>(membersInjector, context, walletManager, pluginConfig);
  }
}
