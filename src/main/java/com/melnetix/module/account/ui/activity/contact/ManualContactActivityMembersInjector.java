/*
 * Dagger members injector for ManualContactActivity that sets its presenter field to a
 * SearchContactPresenter from the provider. It assigns only that one field and does not call any
 * base-class injector.
 */
package com.melnetix.module.account.ui.activity.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualContactActivityMembersInjector implements MembersInjector<ManualContactActivity> {
  private final Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> presenterProvider;

  public ManualContactActivityMembersInjector(
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManualContactActivity> create(
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> presenterProvider) {
    return new ManualContactActivityMembersInjector(presenterProvider);
}

  @Override
  public void injectMembers(ManualContactActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that assigns the same field without the null check.
   */
  public static void injectPresenter(ManualContactActivity instance,
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
