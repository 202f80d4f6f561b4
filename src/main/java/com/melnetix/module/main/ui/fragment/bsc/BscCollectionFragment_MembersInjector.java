/*
 * Sets the presenter field of a BscCollectionFragment from a Provider, either through the
 * injectMembers instance method or through the static injectPresenter. Each call asks the provider
 * again, so whether fragments share one presenter depends on how that provider is bound.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscCollectionFragment_MembersInjector implements MembersInjector<BscCollectionFragment> {

    private final Provider<BscCollectionPresenter<BscCollectionContract.BscCollectionView>> presenterProvider;

    public BscCollectionFragment_MembersInjector(Provider<BscCollectionPresenter<BscCollectionContract.BscCollectionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BscCollectionFragment instance) {
        // A null target fails early with a descriptive NullPointerException, rather than failing
        // later on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<BscCollectionFragment> create(Provider<BscCollectionPresenter<BscCollectionContract.BscCollectionView>> presenterProvider) {
        return new BscCollectionFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(BscCollectionFragment instance, Provider<BscCollectionPresenter<BscCollectionContract.BscCollectionView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
