/*
 * Sets the activity's presenter field from a provider, and this is how the activity's inject call
 * fills that field. injectMembers rejects a null activity, and each call draws a value from the
 * provider, so whether the presenter is shared depends on how the provider is scoped.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SolanaExchangeMineRecordListActivity_MembersInjector implements MembersInjector<SolanaExchangeMineRecordListActivity> {
  private final Provider<SolanaExchangeMineRecordPresenter<SolanaExchangeMineRecordContract.View2>> presenterProvider;

  public SolanaExchangeMineRecordListActivity_MembersInjector(Provider<SolanaExchangeMineRecordPresenter<SolanaExchangeMineRecordContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolanaExchangeMineRecordListActivity> create(Provider<SolanaExchangeMineRecordPresenter<SolanaExchangeMineRecordContract.View2>> presenterProvider) {
    return new SolanaExchangeMineRecordListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolanaExchangeMineRecordListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SolanaExchangeMineRecordListActivity instance, Provider<SolanaExchangeMineRecordPresenter<SolanaExchangeMineRecordContract.View2>> presenterProvider) {
    // Unlike injectMembers, this static form does no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
