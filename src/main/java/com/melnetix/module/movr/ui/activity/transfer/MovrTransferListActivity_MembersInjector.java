/*
 * Supplies the transfer list screen's WalletPresenter from a Provider in one of two ways:
 * injectMembers refuses a null instance, while the static injectPresenter writes the field with no
 * check.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovrTransferListActivity_MembersInjector implements MembersInjector<MovrTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public MovrTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; get() is not called until injection runs.
   */
  public static MembersInjector<MovrTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new MovrTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MovrTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is only set here, not attached; the activity attaches it itself after
    // injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MovrTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
