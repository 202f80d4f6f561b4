/*
 * Injects the search-contact presenter into an AddContactActivity. injectMembers pulls a value
 * from the stored Provider on each call and assigns it to the activity's mPresenter field. The
 * static injectMPresenter does the same assignment from a Provider passed in directly.
 */
package com.melnetix.module.account.ui.activity.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  private final Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> mPresenterProvider;

  public AddContactActivity_MembersInjector(
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> mPresenterProvider) {
    return new AddContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // A null instance fails here with a descriptive NullPointerException before the Provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AddContactActivity instance,
      Provider<SearchContactPresenter<SearchContactContract.SearchContactView>> mPresenterProvider) {
    // No null check is made on this path, so a null instance fails on the field write itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
