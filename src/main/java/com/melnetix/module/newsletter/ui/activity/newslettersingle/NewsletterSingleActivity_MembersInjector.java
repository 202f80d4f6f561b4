/*
 * Sets the presenter field of a NewsletterSingleActivity from a provider. injectMembers rejects a
 * null activity with NullPointerException and otherwise assigns the value of
 * presenterProvider.get(). injectPresenter makes the same assignment without the null check.
 * create wraps a provider in a new injector.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsletterSingleActivity_MembersInjector implements MembersInjector<NewsletterSingleActivity> {
  private final Provider<NewsletterSinglePresenter<NewsletterSingleContract.View>> presenterProvider;

  public NewsletterSingleActivity_MembersInjector(Provider<NewsletterSinglePresenter<NewsletterSingleContract.View>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsletterSingleActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection. Whether that yields a new presenter depends on the provider
    // behind it.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewsletterSingleActivity> create(Provider<NewsletterSinglePresenter<NewsletterSingleContract.View>> presenterProvider) {  
    return new NewsletterSingleActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NewsletterSingleActivity instance, Provider<NewsletterSinglePresenter<NewsletterSingleContract.View>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
