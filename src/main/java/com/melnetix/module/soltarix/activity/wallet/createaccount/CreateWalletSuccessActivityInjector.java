package com.melnetix.module.soltarix.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for SoltaRixCreateWalletSuccessActivity: sets its presenter fields from the providers.
 */
public final class CreateWalletSuccessActivityInjector implements MembersInjector<SoltaRixCreateWalletSuccessActivity> {
    private final Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider;

    public CreateWalletSuccessActivityInjector(
            Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SoltaRixCreateWalletSuccessActivity> create(
            Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider) {
        return new CreateWalletSuccessActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixCreateWalletSuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
