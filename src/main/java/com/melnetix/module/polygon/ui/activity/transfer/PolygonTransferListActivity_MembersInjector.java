/*
 * Writes a WalletPresenter from a stored provider into the transfer list activity's presenter
 * field, through injectMembers for a full injection or through the static injectPresenter for a
 * single assignment.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolygonTransferListActivity_MembersInjector
    implements MembersInjector<PolygonTransferListActivity> {
  /**
   * Queried once per injection; the activity's initInjector then attaches its view to whatever
   * this returns.
   */
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public PolygonTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PolygonTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new PolygonTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PolygonTransferListActivity instance) {
    // A null activity throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PolygonTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
