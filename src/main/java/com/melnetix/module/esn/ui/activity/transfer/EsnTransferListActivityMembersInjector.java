/*
 * Sets the presenter field of an EsnTransferListActivity to a WalletPresenter<BaseView> drawn from
 * the supplied provider, so the list screen uses the shared wallet presenter type and not
 * EsnTransferPresenter. injectMembers throws a NullPointerException for a null activity; the
 * static injectPresenter writes the field without that check.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsnTransferListActivityMembersInjector implements MembersInjector<EsnTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public EsnTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EsnTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new EsnTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EsnTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EsnTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    // Like injectMembers, this reads the provider on every call.
    instance.presenter = presenterProvider.get();
  }
}
