/*
 * Sets the activity's injected presenter field from a provider, either through the MembersInjector
 * interface or through the static injectPresenter helper. Each call asks the provider for a
 * presenter, so whether activities share one instance depends on the provider.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaExchangeRecentRecordListActivityMembersInjector
    implements MembersInjector<SolanaExchangeRecentRecordListActivity> {
  private final Provider<SolanaExchangeRecentRecordPresenter<RecentRecordContract.View2>>
      presenterProvider;

  public SolanaExchangeRecentRecordListActivityMembersInjector(
      Provider<SolanaExchangeRecentRecordPresenter<RecentRecordContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolanaExchangeRecentRecordListActivity> create(
      Provider<SolanaExchangeRecentRecordPresenter<RecentRecordContract.View2>> presenterProvider) {
    return new SolanaExchangeRecentRecordListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolanaExchangeRecentRecordListActivity instance) {
    // A null activity fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance for null.
   */
  public static void injectPresenter(
      SolanaExchangeRecentRecordListActivity instance,
      Provider<SolanaExchangeRecentRecordPresenter<RecentRecordContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
