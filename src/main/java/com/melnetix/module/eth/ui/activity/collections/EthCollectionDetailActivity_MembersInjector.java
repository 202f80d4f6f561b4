/*
 * Fills the presenter field of EthCollectionDetailActivity from a Provider. A component can hold
 * an instance made by create and call injectMembers, or use the static injectPresenter helper
 * directly. Each call asks the provider for a presenter, so whether instances are shared depends
 * on that provider.
 */
package com.melnetix.module.eth.ui.activity.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthCollectionDetailActivity_MembersInjector implements MembersInjector<EthCollectionDetailActivity> {
    private final Provider<EthCollectionDetailPresenter<EthCollectionDetailContract.View2>> presenterProvider;

    public EthCollectionDetailActivity_MembersInjector(Provider<EthCollectionDetailPresenter<EthCollectionDetailContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EthCollectionDetailActivity> create(Provider<EthCollectionDetailPresenter<EthCollectionDetailContract.View2>> presenterProvider) {
        return new EthCollectionDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EthCollectionDetailActivity instance) {
        // A null target fails at once with NullPointerException instead of later at the field
        // write; injectPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(EthCollectionDetailActivity instance, Provider<EthCollectionDetailPresenter<EthCollectionDetailContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
