/*
 * Dagger members injector for HecoCollectionDetailActivity that fills the activity's presenter
 * field from a supplied provider. The create factory and the instance method injectMembers are the
 * normal path, while the static injectPresenter sets the same field without any null check. Each
 * injection calls get() once on the provider.
 */
package com.melnetix.module.heco.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoCollectionDetailActivity_MembersInjector implements MembersInjector<HecoCollectionDetailActivity> {

    private final Provider<CollectionDetailPresenter<HecoCollectionDetailContract.View2>> presenterProvider;

    public HecoCollectionDetailActivity_MembersInjector(Provider<CollectionDetailPresenter<HecoCollectionDetailContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HecoCollectionDetailActivity> create(Provider<CollectionDetailPresenter<HecoCollectionDetailContract.View2>> presenterProvider) {
        return new HecoCollectionDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HecoCollectionDetailActivity instance) {
        // A null activity is rejected before any provider call, so get() is never invoked for it.
        if (instance == null) {

            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();

        }
    }

    /**
     * Unlike injectMembers, this has no null guard, so a null instance fails on the field write
     * after get() has already run.
     */
    public static void injectPresenter(HecoCollectionDetailActivity instance, Provider<CollectionDetailPresenter<HecoCollectionDetailContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
