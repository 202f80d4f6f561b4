/*
 * Dagger members injector for EosFragment. It holds one provider for each injected presenter, the
 * parent's presenter included. injectMembers first fills the parent's field through
 * WalletFragment_MembersInjector and then the three fields of EosFragment, calling get() on each
 * provider. The static inject methods each set a single field from their provider.
 */
package com.melnetix.module.main.ui.fragment.eos;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.TransferContract;
import app.eos.wallet2.EosTransferPresenter2;
import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

public final class EosFragment_MembersInjector implements MembersInjector<EosFragment> {
  /**
   * Provider for the presenter field declared by the parent fragment; it is used only through
   * WalletFragment_MembersInjector.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> tokenMarketPresenterProvider;

  private final Provider<EosTokenBalancePresenter<EosContract.View2>> tokenBalancePresenterProvider;

  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>>
      backUpKeyPresenterProvider;

  private final Provider<EosTransferPresenter2<TransferContract.TransferView>>
      eosTransferPresenterProvider;

  public EosFragment_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> tokenMarketPresenterProvider,
      Provider<EosTokenBalancePresenter<EosContract.View2>> tokenBalancePresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpKeyPresenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>>
          eosTransferPresenterProvider) {
    this.tokenMarketPresenterProvider = tokenMarketPresenterProvider;
    this.tokenBalancePresenterProvider = tokenBalancePresenterProvider;
    this.backUpKeyPresenterProvider = backUpKeyPresenterProvider;
    this.eosTransferPresenterProvider = eosTransferPresenterProvider;
  }

  @Override
  public void injectMembers(EosFragment instance) {
    // A null target is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's presenter is set first and this class's three fields after it, each from its
    // own get() call.
    WalletFragment_MembersInjector.injectPresenter(instance, tokenMarketPresenterProvider);
    instance.tokenBalancePresenter = tokenBalancePresenterProvider.get();
    instance.backUpKeyPresenter = backUpKeyPresenterProvider.get();
    instance.eosTransferPresenter = eosTransferPresenterProvider.get();
  }

  /**
   * Static factory that passes the same four providers to the constructor.
   */
  public static MembersInjector<EosFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> tokenMarketPresenterProvider,
      Provider<EosTokenBalancePresenter<EosContract.View2>> tokenBalancePresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpKeyPresenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>>
          eosTransferPresenterProvider) {
    return new EosFragment_MembersInjector(
        tokenMarketPresenterProvider,
        tokenBalancePresenterProvider,
        backUpKeyPresenterProvider,
        eosTransferPresenterProvider);
  }

  /**
   * Sets only the backup-key presenter, leaving the other fields as they are; the other two static
   * methods below do the same for their own field.
   */
  public static void injectBackUpKeyPresenter(
      EosFragment instance,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpKeyPresenterProvider) {
    instance.backUpKeyPresenter = backUpKeyPresenterProvider.get();
  }

  public static void injectTokenBalancePresenter(
      EosFragment instance,
      Provider<EosTokenBalancePresenter<EosContract.View2>>
          tokenBalancePresenterProvider) {
    instance.tokenBalancePresenter = tokenBalancePresenterProvider.get();
  }

  public static void injectEosTransferPresenter(
      EosFragment instance,
      Provider<EosTransferPresenter2<TransferContract.TransferView>>
          eosTransferPresenterProvider) {
    instance.eosTransferPresenter = eosTransferPresenterProvider.get();
  }
}
