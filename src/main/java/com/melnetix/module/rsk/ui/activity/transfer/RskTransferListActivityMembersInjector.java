/*
 * Dagger members injector for the transfer-list activity. injectMembers throws on a null activity
 * and then sets its presenter field from the provider. injectPresenter makes the same assignment
 * statically, without the null check.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RskTransferListActivityMembersInjector implements MembersInjector<RskTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public RskTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RskTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new RskTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RskTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get anew; the activity itself attaches this presenter in initInjector,
    // after injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RskTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    // Static assignment without the null check, so a null activity fails here on the field write.
    instance.presenter = presenterProvider.get();
  }
}
