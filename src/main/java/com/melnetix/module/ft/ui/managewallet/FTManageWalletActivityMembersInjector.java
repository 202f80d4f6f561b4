package com.melnetix.module.ft.ui.managewallet;

import com.melnetix.module.common.base.BaseView;
import app.mvp.IdentityStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTManageWalletActivityMembersInjector implements
    MembersInjector<FTManageWalletActivity> {
  private final Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> bridgeProvider;

  public FTManageWalletActivityMembersInjector(
      Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> bridgeProvider) {
    this.presenterProvider = presenterProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public void injectMembers(FTManageWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Both fields are rewritten on every call, each from a fresh get(), so a second injectMembers
    // replaces the presenters already held.
    instance.noSecretPayPresenter = bridgeProvider.get();
  }

  public static MembersInjector<FTManageWalletActivity> create(
      Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> bridgeProvider) {
    return new FTManageWalletActivityMembersInjector(presenterProvider, bridgeProvider);
  }

  public static void injectPresenter(FTManageWalletActivity instance,
      Provider<ManageWalletPresenter<ManageWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBridge(FTManageWalletActivity instance,
      Provider<IdentityStatusPresenter<BaseView>> bridgeProvider) {
    instance.noSecretPayPresenter = bridgeProvider.get();
  }
}
