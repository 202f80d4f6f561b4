/*
 * Dagger members injector that assigns SolanaTransferListActivity's presenter field from a
 * WalletPresenter provider, either through an injector built by create or through the static
 * injectPresenter.
 */
package com.melnetix.module.solana.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaTransferListActivity_MembersInjector implements MembersInjector<SolanaTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public SolanaTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolanaTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new SolanaTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolanaTransferListActivity instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that needs no injector instance; unlike injectMembers it does not check the target
   * for null first.
   */
  public static void injectPresenter(SolanaTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
