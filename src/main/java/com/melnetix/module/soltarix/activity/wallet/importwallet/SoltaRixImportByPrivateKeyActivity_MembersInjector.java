package com.melnetix.module.soltarix.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for SoltaRixImportByPrivateKeyActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixImportByPrivateKeyActivity_MembersInjector implements MembersInjector<SoltaRixImportByPrivateKeyActivity> {
    private final Provider<SoltaRixImportByPrivateKeyPresenter<SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>> presenterProvider;

    public SoltaRixImportByPrivateKeyActivity_MembersInjector(
            Provider<SoltaRixImportByPrivateKeyPresenter<SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SoltaRixImportByPrivateKeyActivity> create(
            Provider<SoltaRixImportByPrivateKeyPresenter<SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>> presenterProvider) {
        return new SoltaRixImportByPrivateKeyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixImportByPrivateKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
