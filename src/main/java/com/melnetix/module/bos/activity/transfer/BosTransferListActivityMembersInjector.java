/*
 * Dagger MembersInjector that sets BosTransferListActivity's presenter field from a
 * WalletPresenter<BaseView> provider, calling get() once for each injection. The activity calls
 * attachView on this field right after its component's inject, so the field must be set by then.
 */
package com.melnetix.module.bos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosTransferListActivityMembersInjector implements MembersInjector<BosTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public BosTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BosTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
      return new BosTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BosTransferListActivity instance) {
    // A null activity is rejected with an explicit message before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field variant without the null check, so a null instance throws at the
   * assignment.
   */
  public static void injectPresenter(BosTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
