/*
 * Builds VeChainTransferPresenterImpl instances for dependency injection. Each get() call reads
 * the current context, WalletApi and PluginProvider from their providers and constructs a new
 * presenter with them. It then runs the members injector on that presenter before returning it.
 * The static create method only wraps its four arguments in a new factory.
 */
package app.presenter.contextfactory;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BnbPresenterFactory<V extends VeChainTransferContract.VeChainTransferView> implements Factory<VeChainTransferPresenterImpl<V>> {
  private final MembersInjector<VeChainTransferPresenterImpl<V>> membersInjector;

  private final Provider<Context> context;

  private final Provider<WalletApi> walletManager;

  private final Provider<PluginProvider> pluginConfig;

  public BnbPresenterFactory(MembersInjector<VeChainTransferPresenterImpl<V>> membersInjector,
      Provider<Context> context,
      Provider<WalletApi> walletManager,
      Provider<PluginProvider> pluginConfig) {  
    this.membersInjector = membersInjector;
    this.context = context;
    this.walletManager = walletManager;
    this.pluginConfig = pluginConfig;
  }

  @Override
  public VeChainTransferPresenterImpl<V> get() {  
    // Constructor arguments are supplied first and member injection runs afterwards on the
    // finished object, so injected fields are not yet set while the constructor runs. Each call
    // returns a separate instance.
    return MembersInjectors.injectMembers(membersInjector, new VeChainTransferPresenterImpl<V>(context.get(), walletManager.get(), pluginConfig.get()));
  }

  public static <V extends VeChainTransferContract.VeChainTransferView> Factory<VeChainTransferPresenterImpl<V>> create(MembersInjector<VeChainTransferPresenterImpl<V>> membersInjector, Provider<Context> context, Provider<WalletApi> walletManager, Provider<PluginProvider> pluginConfig) {  
    return new BnbPresenterFactory<V>(membersInjector, context, walletManager, pluginConfig);
  }
}
