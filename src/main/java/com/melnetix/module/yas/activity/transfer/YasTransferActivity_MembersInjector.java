/*
 * Sets the single presenter field of a YasTransferActivity from a Provider of
 * YasTransferPresenter, calling get() once per injection. create wraps the Provider in a new
 * injector. The static injectPresenter makes the same assignment from a Provider the caller
 * supplies, without the null check.
 */
package com.melnetix.module.yas.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YasTransferActivity_MembersInjector implements MembersInjector<YasTransferActivity> {
    private final Provider<YasTransferPresenter<YasTransferContract.View2>> presenterProvider;

    public YasTransferActivity_MembersInjector(Provider<YasTransferPresenter<YasTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(YasTransferActivity instance) {
        // A null activity throws before the Provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(YasTransferActivity instance, Provider<YasTransferPresenter<YasTransferContract.View2>> presenter) {
        instance.presenter = presenter.get();
    }

    public static MembersInjector<YasTransferActivity> create(Provider<YasTransferPresenter<YasTransferContract.View2>> presenterProvider) {
        return new YasTransferActivity_MembersInjector(presenterProvider);
    }
}
