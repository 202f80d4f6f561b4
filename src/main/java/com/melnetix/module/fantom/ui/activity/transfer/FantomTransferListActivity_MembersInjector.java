/*
 * Dagger member injector for the transfer-list activity that, on injectMembers, takes one
 * WalletPresenter from its provider and writes it into the activity's presenter field.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FantomTransferListActivity_MembersInjector implements MembersInjector<FantomTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public FantomTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FantomTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new FantomTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FantomTransferListActivity instance) {
    // A null activity raises NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers but without the null check, so a null activity
   * fails on the assignment instead.
   */
  public static void injectPresenter(FantomTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
