/*
 * Sets the presenter field of HecoCollectionListActivity from a provider of
 * CollectionListPresenter. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectPresenter assigns the field without that check.
 */
package com.melnetix.module.heco.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoCollectionListActivity_MembersInjector
    implements MembersInjector<HecoCollectionListActivity> {
  /**
   * Supplies presenters typed to the base list view interface.
   */
  private final Provider<CollectionListPresenter<CollectionListContract.CollectionListView>>
      presenterProvider;

  public HecoCollectionListActivity_MembersInjector(
      Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HecoCollectionListActivity> create(
      Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
    return new HecoCollectionListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HecoCollectionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so an activity injected twice receives whatever the
    // provider returns on the second call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HecoCollectionListActivity instance,
      Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
