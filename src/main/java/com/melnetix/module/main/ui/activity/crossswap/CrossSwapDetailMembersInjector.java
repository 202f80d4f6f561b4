/*
 * Dagger members injector that fills the presenter field of the cross-swap transaction detail
 * activity from a provider. It can be used through an instance made by create, or through the
 * static helper.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSwapDetailMembersInjector implements MembersInjector<CrossSwapTransactionDetailActivity> {

    /**
     * The provider is asked on every injection, so it decides whether activities share one
     * presenter.
     */
    private final Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider;

    public CrossSwapDetailMembersInjector(Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CrossSwapTransactionDetailActivity> create(Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
        return new CrossSwapDetailMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CrossSwapTransactionDetailActivity instance) {
        // A null target fails with NullPointerException before the provider is ever asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Does the same field write without the null check, so a null instance fails on the assignment
     * itself.
     */
    public static void injectPresenter(CrossSwapTransactionDetailActivity instance, Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
