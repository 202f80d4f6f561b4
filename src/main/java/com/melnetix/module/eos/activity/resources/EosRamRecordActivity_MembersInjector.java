/*
 * Fills the single presenter field of an EosRamRecordActivity with an EosMarketPresenter, either
 * through injectMembers or through the static injectEosMarketPresenter helper.
 */
package com.melnetix.module.eos.activity.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosRamRecordActivity_MembersInjector implements MembersInjector<EosRamRecordActivity> {
    private final Provider<EosMarketPresenter<EosMarketContract.View2>> presenterProvider;

    public EosRamRecordActivity_MembersInjector(Provider<EosMarketPresenter<EosMarketContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EosRamRecordActivity instance) {
        // A null activity is rejected before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<EosRamRecordActivity> create(Provider<EosMarketPresenter<EosMarketContract.View2>> presenterProvider) {
        return new EosRamRecordActivity_MembersInjector(presenterProvider);
    }

    /**
     * Does the same as injectMembers without the null check, using the provider passed in.
     */
    public static void injectEosMarketPresenter(EosRamRecordActivity instance, Provider<EosMarketPresenter<EosMarketContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
