/*
 * Dagger members injector for SearchTokenActivity that sets the activity's two presenter fields
 * from their providers. injectMembers fills both at once, while the two static helpers fill one
 * field each. Each assignment takes a fresh value from its provider.
 */
package com.melnetix.module.main.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTokenActivityMembersInjector implements MembersInjector<SearchTokenActivity> {
    /**
     * Source of mTokenPresenter.
     */
    private final Provider<SearchTokenPresenter<SearchTokenContract2.View2>> searchPresenterProvider;

    /**
     * Source of mSolanaPresenter, an AssetsPresenter.
     */
    private final Provider<AssetsPresenter<AssetsContract.View2>> presenterProvider;

    public SearchTokenActivityMembersInjector(
            Provider<SearchTokenPresenter<SearchTokenContract2.View2>> searchPresenterProvider,
            Provider<AssetsPresenter<AssetsContract.View2>> presenterProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchTokenActivity instance) {
        // Fails at once on a null activity instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTokenPresenter = searchPresenterProvider.get();
        instance.mSolanaPresenter = presenterProvider.get();
    }

    public static MembersInjector<SearchTokenActivity> create(
            Provider<SearchTokenPresenter<SearchTokenContract2.View2>> searchPresenterProvider,
            Provider<AssetsPresenter<AssetsContract.View2>> presenterProvider) {
        return new SearchTokenActivityMembersInjector(searchPresenterProvider, presenterProvider);
    }


    /**
     * Sets only mTokenPresenter, leaving mSolanaPresenter as it was.
     */
    public static void injectSearchPresenter(
            SearchTokenActivity instance,
            Provider<SearchTokenPresenter<SearchTokenContract2.View2>> searchPresenterProvider) {
        instance.mTokenPresenter = searchPresenterProvider.get();
    }


    /**
     * Sets only mSolanaPresenter, from the AssetsPresenter provider.
     */
    public static void injectTokenPresenter(
            SearchTokenActivity instance,
            Provider<AssetsPresenter<AssetsContract.View2>> presenterProvider) {
        instance.mSolanaPresenter = presenterProvider.get();
    }
}
