/*
 * Fills the transfer list activity's wallet presenter from a Dagger provider. injectMembers
 * rejects a null instance and then assigns. The static injectPresenter assigns without that check.
 */
package com.melnetix.module.ft.ui.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTTransferListActivity_MembersInjector implements MembersInjector<FTTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public FTTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FTTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new FTTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FTTransferListActivity instance) {
    // Throwing before get() means the provider is not asked for a presenter that nothing would
    // receive.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter stays null until this runs, yet initInjector calls attachView on it right after
    // its component's inject call.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(FTTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    // Each call asks the provider again, so its scope decides whether repeated calls store the
    // same presenter.
    instance.mPresenter = presenterProvider.get();
  }
}
