/*
 * Supplies NewsletterSearchActivity's presenter field for Dagger: each injection asks the Provider
 * for an instance and assigns it straight to the package-visible field. injectMembers rejects a
 * null activity with a NullPointerException, while the static injectPresenter assigns without that
 * check.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersearch;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsletterSearchActivity_MembersInjector implements MembersInjector<NewsletterSearchActivity> {
    private final Provider<NewsletterSearchPresenter<NewsletterSearchContract.View>> presenterProvider;

    public NewsletterSearchActivity_MembersInjector(Provider<NewsletterSearchPresenter<NewsletterSearchContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsletterSearchActivity> create(Provider<NewsletterSearchPresenter<NewsletterSearchContract.View>> presenterProvider) {
        return new NewsletterSearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsletterSearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called on every injection, so whether instances are shared depends on
        // the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(NewsletterSearchActivity instance, Provider<NewsletterSearchPresenter<NewsletterSearchContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
