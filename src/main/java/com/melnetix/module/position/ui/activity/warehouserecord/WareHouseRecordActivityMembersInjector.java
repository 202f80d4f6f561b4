/*
 * Fills the warehouse record activity's presenter field from a Dagger provider. injectMembers
 * rejects a null activity with a NullPointerException, while the static injectMPresenter assigns
 * without that check. The provider is asked on every call, so whether activities share a presenter
 * depends on its binding.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WareHouseRecordActivityMembersInjector implements MembersInjector<WareHouseRecordActivity> {
  private final Provider<WareHouseRecordPresenter<WareHouseRecordContract.View2>> mPresenterProvider;

  public WareHouseRecordActivityMembersInjector(Provider<WareHouseRecordPresenter<WareHouseRecordContract.View2>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WareHouseRecordActivity> create(Provider<WareHouseRecordPresenter<WareHouseRecordContract.View2>> mPresenterProvider) {
    return new WareHouseRecordActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WareHouseRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that already hold both the activity and the provider.
   */
  public static void injectMPresenter(WareHouseRecordActivity instance, Provider<WareHouseRecordPresenter<WareHouseRecordContract.View2>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
