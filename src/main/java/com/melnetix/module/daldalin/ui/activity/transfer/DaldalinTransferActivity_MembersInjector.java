/*
 * Supplies the transfer activity's presenter field from a Dagger provider. The constructor and
 * create only keep the provider. injectMembers and the static injectPresenter each call get on it
 * and assign the result, one fetch per call.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaldalinTransferActivity_MembersInjector implements MembersInjector<DaldalinTransferActivity> {
    private final Provider<DaldalinTransferPresenter<DaldalinTransferContract.View2>>
            presenterProvider;

    public DaldalinTransferActivity_MembersInjector(Provider<DaldalinTransferPresenter<DaldalinTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DaldalinTransferActivity> create(Provider<DaldalinTransferPresenter<DaldalinTransferContract.View2>> presenterProvider) {
        return new DaldalinTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DaldalinTransferActivity instance) {
        // A null activity throws before get is called, so no presenter is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DaldalinTransferActivity instance,
                                       Provider<DaldalinTransferPresenter<DaldalinTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
