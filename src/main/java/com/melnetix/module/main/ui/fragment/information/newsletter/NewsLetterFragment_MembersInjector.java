/*
 * Fills the fragment's presenter field from a Dagger Provider when the component injects the
 * fragment.
 */
package com.melnetix.module.main.ui.fragment.information.newsletter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsLetterFragment_MembersInjector implements MembersInjector<NewsLetterFragment> {
  /**
   * Supplies a presenter each time get() is called.
   */
  private final Provider<NewsLetterPresenter<NewsLetterContract.NewsLetterView>> presenterProvider;

  public NewsLetterFragment_MembersInjector(
      Provider<NewsLetterPresenter<NewsLetterContract.NewsLetterView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsLetterFragment> create(
      Provider<NewsLetterPresenter<NewsLetterContract.NewsLetterView>> presenterProvider) {
    return new NewsLetterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsLetterFragment instance) {
    // Rejects a null fragment with a NullPointerException before touching its fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, using the provider passed in rather than the stored
   * one, and without the null check.
   */
  public static void injectPresenter(
      NewsLetterFragment instance,
      Provider<NewsLetterPresenter<NewsLetterContract.NewsLetterView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
