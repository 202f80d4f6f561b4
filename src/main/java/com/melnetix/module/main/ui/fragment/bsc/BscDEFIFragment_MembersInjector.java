/*
 * Assigns BscDEFIFragment's presenter field from a Provider, either through injectMembers or
 * through the static injectPresenter. The provider is asked again on every call.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscDEFIFragment_MembersInjector implements MembersInjector<BscDEFIFragment> {

    private final Provider<BscDEFIPresenter<BscDEFIContract.BscDEFIView>> presenterProvider;

    public BscDEFIFragment_MembersInjector(Provider<BscDEFIPresenter<BscDEFIContract.BscDEFIView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BscDEFIFragment instance) {
        // injectMembers rejects a null fragment with a descriptive NullPointerException.
        // injectPresenter has no such check, so a null fragment fails there on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<BscDEFIFragment> create(Provider<BscDEFIPresenter<BscDEFIContract.BscDEFIView>> presenterProvider) {
        return new BscDEFIFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(BscDEFIFragment instance, Provider<BscDEFIPresenter<BscDEFIContract.BscDEFIView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
