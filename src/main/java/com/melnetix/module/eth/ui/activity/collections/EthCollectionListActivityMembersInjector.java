/*
 * Sets the presenter field of a collection list activity from a provider. There are two routes: an
 * instance built by create and its injectMembers, or the static injectPresenter helper. Each route
 * asks the provider for a presenter on every call, so whether activities share a presenter depends
 * on that provider.
 */
package com.melnetix.module.eth.ui.activity.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthCollectionListActivityMembersInjector implements MembersInjector<EthCollectionListActivity> {
    private final Provider<EthCollectionListPresenter<EthCollectionListContract.View2>>
            presenterProvider;

    public EthCollectionListActivityMembersInjector(Provider<EthCollectionListPresenter<EthCollectionListContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EthCollectionListActivity> create(Provider<EthCollectionListPresenter<EthCollectionListContract.View2>> presenterProvider) {
        return new EthCollectionListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EthCollectionListActivity instance) {
        // A null target is rejected before the provider is touched, so no presenter is obtained
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(EthCollectionListActivity instance, Provider<EthCollectionListPresenter<EthCollectionListContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
