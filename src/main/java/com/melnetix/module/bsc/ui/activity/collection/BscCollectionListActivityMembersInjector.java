/*
 * Sets the presenter field of the collection list activity from a Dagger provider. The instance
 * method rejects a null activity before assigning; the static helper assigns directly with no null
 * check, and create wraps a provider in a new injector.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscCollectionListActivityMembersInjector implements MembersInjector<BscCollectionListActivity> {
    private final Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider;
    
    public BscCollectionListActivityMembersInjector(Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BscCollectionListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether the activity gets a shared or a fresh
        // presenter depends on how that provider was bound.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(BscCollectionListActivity instance, Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<BscCollectionListActivity> create(Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> presenterProvider) {
        return new BscCollectionListActivityMembersInjector(
                presenterProvider);
    }
}
