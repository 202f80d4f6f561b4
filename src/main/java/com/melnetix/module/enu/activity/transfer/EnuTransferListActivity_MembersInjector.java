/*
 * Dagger members injector that fills the presenter field of EnuTransferListActivity from a
 * provider; injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter assigns the field with no such check.
 */
package com.melnetix.module.enu.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuTransferListActivity_MembersInjector implements MembersInjector<EnuTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public EnuTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnuTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new EnuTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnuTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider was built.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EnuTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
