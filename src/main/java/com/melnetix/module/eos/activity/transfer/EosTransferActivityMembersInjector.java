/*
 * Injects the presenter field of EosTransferActivity from a Provider of EosTransferPresenter typed
 * to EosTransferContract.View2. The instance method throws NullPointerException on a null target
 * before it assigns anything. The static injectPresenter assigns the same field without that
 * check. Each call asks the provider for a value, so whether activities share a presenter depends
 * on the provider's scope.
 */
package com.melnetix.module.eos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosTransferActivityMembersInjector implements MembersInjector<EosTransferActivity> {
    private final Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider;

    public EosTransferActivityMembersInjector(
        Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosTransferActivity> create(
        Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider) {
        return new EosTransferActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EosTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(EosTransferActivity instance,
        Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
