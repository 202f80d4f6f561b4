/*
 * Fills the two injectable fields of CkbManageWalletActivity from Dagger providers: presenter
 * comes from the first provider and backUpPresenter from the second. injectMembers sets both after
 * a null check, while the two static helpers each set one field and do no null check.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import app.mvp.IdentityStatusPresenter;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CkbManageWalletActivity_MembersInjector implements MembersInjector<CkbManageWalletActivity> {
  private final Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> navigatorProvider;

  public CkbManageWalletActivity_MembersInjector(Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CkbManageWalletActivity instance) {
    // A null instance fails here before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.backUpPresenter = navigatorProvider.get();
  }

  public static MembersInjector<CkbManageWalletActivity> create(Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> navigatorProvider) {
    return new CkbManageWalletActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  /**
   * Each static helper calls get on the provider it is given, so the field receives whatever that
   * provider hands out on that call.
   */
  public static void injectPresenter(CkbManageWalletActivity instance, Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(CkbManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> navigatorProvider) {
    instance.backUpPresenter = navigatorProvider.get();
  }
}
