package com.melnetix.module.dranovo.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only presenter on the transfer screen. The field stays null until this runs, so injection
 * must happen before the presenter is used.
 */
public final class DranoVoTransferActivity_MembersInjector implements MembersInjector<DranoVoTransferActivity> {
    private final Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>>
            presenterProvider;

    public DranoVoTransferActivity_MembersInjector(Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DranoVoTransferActivity> create(Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> presenterProvider) {
        return new DranoVoTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DranoVoTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // get() runs on every injection; the provider's scope decides whether screens share one
        // presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DranoVoTransferActivity instance,
                                       Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
