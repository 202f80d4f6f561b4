/*
 * Fills DappInfoFragment's presenter field from a provider, taking a new value from the provider
 * on each injection.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DappInfo MembersInjector
 */
public final class DappInfoFragmentMembersInjector implements MembersInjector<DappInfoFragment> {

    /**
     * Source of the presenter; each injection calls get on it once.
     */
    private final Provider<DappInfoPresenter<DappInfoContract.View2>> provider;

    public DappInfoFragmentMembersInjector(Provider<DappInfoPresenter<DappInfoContract.View2>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<DappInfoFragment> create(Provider<DappInfoPresenter<DappInfoContract.View2>> presenterProvider) {
        return new DappInfoFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DappInfoFragment instance) {
        // A null fragment is rejected with a NullPointerException that has its own message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

    /**
     * Static variant that sets the same field, but without the null check.
     */
    public static void injectPresenter(DappInfoFragment instance, Provider<DappInfoPresenter<DappInfoContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
