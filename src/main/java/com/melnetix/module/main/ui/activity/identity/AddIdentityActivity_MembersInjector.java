/*
 * Fills the presenter field of an AddIdentityActivity from a provider, either through the injector
 * object or through the static helper, which calls the same provider and skips the null check.
 */
package com.melnetix.module.main.ui.activity.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIdentityActivity_MembersInjector
    implements MembersInjector<AddIdentityActivity> {
  private final Provider<IdentityCreatePresenter<IdentityCreateContract.View2>> presenterProvider;

  public AddIdentityActivity_MembersInjector(
      Provider<IdentityCreatePresenter<IdentityCreateContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddIdentityActivity instance) {
    // A null activity fails here with a clear message, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so the activity receives whatever instance the provider
    // hands out, new or shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddIdentityActivity> create(
      Provider<IdentityCreatePresenter<IdentityCreateContract.View2>> presenterProvider) {
    return new AddIdentityActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      AddIdentityActivity instance,
      Provider<IdentityCreatePresenter<IdentityCreateContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
