/*
 * Dagger members injector for the manage-wallet activity. It fills the presenter and helper fields
 * from their providers. Each injectMembers call asks both providers anew. The static inject
 * methods let a single field be set on its own.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;

public final class TorrenixManageWalletActivityMembersInjector implements MembersInjector<TorrenixManageWalletActivity> {
  private final Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider;
  private final Provider<IdentityStatusPresenter<BaseView>> managerProvider;

  public TorrenixManageWalletActivityMembersInjector(
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<TorrenixManageWalletActivity> create(
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> managerProvider) {
    return new TorrenixManageWalletActivityMembersInjector(presenterProvider, managerProvider);
  }

  @Override
  public void injectMembers(TorrenixManageWalletActivity instance) {
    // Injecting into null fails at once with a clear message, instead of a later
    // NullPointerException on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.helper = managerProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the helper as it is.
   */
  public static void injectPresenter(TorrenixManageWalletActivity instance,
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Despite the name, this sets the activity's helper field from the manager provider.
   */
  public static void injectManager(TorrenixManageWalletActivity instance,
      Provider<IdentityStatusPresenter<BaseView>> managerProvider) {
    instance.helper = managerProvider.get();
  }
}
