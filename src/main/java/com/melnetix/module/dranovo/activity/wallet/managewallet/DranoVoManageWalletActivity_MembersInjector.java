/*
 * Fills the two presenter fields of DranoVoManageWalletActivity from Dagger providers.
 * injectMembers calls get() once on each provider; whether that gives a shared or a fresh
 * presenter depends on how the provider is scoped. Each static inject method sets just one of the
 * two fields from its own provider.
 */
package com.melnetix.module.dranovo.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

public final class DranoVoManageWalletActivity_MembersInjector
    implements MembersInjector<DranoVoManageWalletActivity> {
  /**
   * Provides the presenter assigned to manageWalletPresenter.
   */
  private final Provider<WalletPresenterImpl<WalletContract.WalletView>>
      manageWalletPresenterProvider;

  /**
   * Provides the presenter assigned to walletPresenter.
   */
  private final Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider;

  public DranoVoManageWalletActivity_MembersInjector(
      Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
    this.manageWalletPresenterProvider = manageWalletPresenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
  }

  public static MembersInjector<DranoVoManageWalletActivity> create(
      Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
    return new DranoVoManageWalletActivity_MembersInjector(
        manageWalletPresenterProvider, walletPresenterProvider);
  }

  @Override
  public void injectMembers(DranoVoManageWalletActivity instance) {
    // A null activity fails at once with a clear message, instead of a bare field access failing
    // later on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set in a single call, so after injectMembers returns neither presenter is
    // null unless a provider returned null.
    instance.manageWalletPresenter = manageWalletPresenterProvider.get();
    instance.walletPresenter = walletPresenterProvider.get();
  }

  public static void injectManageWalletPresenter(
      DranoVoManageWalletActivity instance,
      Provider<WalletPresenterImpl<WalletContract.WalletView>> manageWalletPresenterProvider) {
    instance.manageWalletPresenter = manageWalletPresenterProvider.get();
  }

  public static void injectWalletPresenter(
      DranoVoManageWalletActivity instance,
      Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
    instance.walletPresenter = walletPresenterProvider.get();
  }
}
