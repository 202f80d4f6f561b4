/*
 * Sets ContestActivity's presenter field from a provider when the component injects the activity;
 * a new presenter comes from the provider on each injection.
 */
package com.melnetix.module.position.ui.activity.contest;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContestActivity_MembersInjector implements MembersInjector<ContestActivity> {
  private final Provider<ContestPresenter<ContestContract.View2>> presenterProvider;

  public ContestActivity_MembersInjector(
      Provider<ContestPresenter<ContestContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContestActivity> create(
      Provider<ContestPresenter<ContestContract.View2>> presenterProvider) {
    return new ContestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContestActivity instance) {
    // Refuses a null activity rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for a single field; unlike injectMembers it has no null check.
   */
  public static void injectPresenter(ContestActivity instance,
      Provider<ContestPresenter<ContestContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
