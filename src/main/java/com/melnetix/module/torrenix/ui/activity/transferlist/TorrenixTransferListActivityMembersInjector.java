/*
 * Sets `TorrenixTransferListActivity.presenter` from a `Provider`, calling `get()` once per
 * injection. The instance method rejects a null activity with a `NullPointerException`; the static
 * overload has no such check.
 */
package com.melnetix.module.torrenix.ui.activity.transferlist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorrenixTransferListActivityMembersInjector implements MembersInjector<TorrenixTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public TorrenixTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TorrenixTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new TorrenixTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TorrenixTransferListActivity instance) {
    // The null check gives a clear message instead of a bare `NullPointerException` at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectMembers(TorrenixTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    // There is no null check here, so a null instance fails at this assignment.
    instance.presenter = presenterProvider.get();
  }
}
