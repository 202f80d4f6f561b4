/*
 * Sets the presenter field of YasCreateWalletSuccessActivity from a provider. The activity's
 * initInjector calls attachView on that field right after its component injects it, so the field
 * must be filled by then.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YasCreateWalletSuccessActivity_MembersInjector implements MembersInjector<YasCreateWalletSuccessActivity> {
    private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

    public YasCreateWalletSuccessActivity_MembersInjector(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<YasCreateWalletSuccessActivity> create(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        return new YasCreateWalletSuccessActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(YasCreateWalletSuccessActivity instance) {
        // A null target throws at once instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Sets the same field as injectMembers but without the null check.
     */
    public static void injectPresenter(YasCreateWalletSuccessActivity instance, Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
