/*
 * Injects a presenter into a NeoTransferListActivity by taking one from the supplied provider and
 * writing it to the activity's mPresenter field.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeoTransferListActivity_MembersInjector implements MembersInjector<NeoTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public NeoTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeoTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new NeoTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NeoTransferListActivity instance) {
    // A null activity is rejected here with a NullPointerException, so the provider is never asked
    // for a presenter that has nowhere to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check instance for null before assigning the
   * presenter.
   */
  public static void injectPresenter(NeoTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
