/*
 * Fills the two injected fields of NasManageWalletActivity: the manage-wallet presenter and an
 * IdentityStatusPresenter stored in walletPresenter. injectMembers sets both in one call, while
 * the static helpers each set one field from a given provider.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import app.mvp.IdentityStatusPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NasManageWalletActivityMembersInjector implements MembersInjector<NasManageWalletActivity> {
  private final Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider;

  /**
   * This provider feeds the activity's walletPresenter field.
   */
  private final Provider<IdentityStatusPresenter<BaseView>> dataProvider;

  public NasManageWalletActivityMembersInjector(Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<NasManageWalletActivity> create(Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
      return new NasManageWalletActivityMembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(NasManageWalletActivity instance) {
    // Null is rejected before any field is touched, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so repeated injection receives whatever the providers
    // return on that call.
    instance.presenter = presenterProvider.get();
    instance.walletPresenter = dataProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null, so a null activity throws
   * when the field is assigned.
   */
  public static void injectPresenter(NasManageWalletActivity instance, Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectData(NasManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
    instance.walletPresenter = dataProvider.get();
  }
}
