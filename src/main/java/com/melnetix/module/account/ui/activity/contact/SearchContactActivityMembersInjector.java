/*
 * Dagger members injector for SearchContactActivity that fills its presenter field with a
 * BaseContactPresenter, not a SearchContactPresenter. Each injection asks the provider exactly
 * once.
 */
package com.melnetix.module.account.ui.activity.contact;

import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContactActivityMembersInjector implements MembersInjector<SearchContactActivity> {
  private final Provider<BaseContactPresenter<BaseView>> presenterProvider;

  public SearchContactActivityMembersInjector(
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchContactActivity> create(
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    return new SearchContactActivityMembersInjector(presenterProvider);
}

  @Override
  public void injectMembers(SearchContactActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that assigns the same field without the null check.
   */
  public static void injectPresenter(SearchContactActivity instance,
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
