/*
 * Fills the single presenter field of TelosTransferActivity with the TelosTransferPresenter from a
 * Dagger provider. injectMembers rejects a null activity. The static injectPresenter makes the
 * same assignment without that check.
 */
package com.melnetix.module.telos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosTransferActivity_MembersInjector implements MembersInjector<TelosTransferActivity> {

    private final Provider<TelosTransferPresenter<TelosTransferContract.View2>> presenterProvider;

    public TelosTransferActivity_MembersInjector(Provider<TelosTransferPresenter<TelosTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Wraps the provider in an injector without calling it.
     */
    public static MembersInjector<TelosTransferActivity> create(Provider<TelosTransferPresenter<TelosTransferContract.View2>> presenterProvider) {
        return new TelosTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TelosTransferActivity instance) {
        // Null is refused with NullPointerException, so the provider is never called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(TelosTransferActivity instance, Provider<TelosTransferPresenter<TelosTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
