/*
 * Dagger members injector for AddCustomTokenActivity that assigns its one presenter field, an
 * add-token presenter, from a provider. create wraps a provider in a new injector, and
 * injectPresenter performs the same assignment on a given instance.
 */
package com.melnetix.module.main.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCustomTokenActivityMembersInjector implements MembersInjector<AddCustomTokenActivity> {
  private final Provider<AddTokenPresenter<AddTokenContract.View2>> presenterProvider;

  public AddCustomTokenActivityMembersInjector(Provider<AddTokenPresenter<AddTokenContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddCustomTokenActivity instance) {
    // A null instance throws before the provider is consulted, so nothing is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddCustomTokenActivity> create(Provider<AddTokenPresenter<AddTokenContract.View2>> presenterProvider) {
    return new AddCustomTokenActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(AddCustomTokenActivity instance, Provider<AddTokenPresenter<AddTokenContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
