/*
 * Gives a BosImportByPrivateKeyActivity its presenter field from a held provider of
 * ImportByPrivateKeyPresenter. injectMembers refuses a null activity and then assigns one provider
 * result. The static injectPresenter makes the same assignment without the null check, and create
 * merely wraps the provider.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import dagger.MembersInjector;

public final class BosImportByPrivateKeyActivity_MembersInjector
        implements MembersInjector<BosImportByPrivateKeyActivity> {

    /**
     * Queried on every injection; whether each call yields a fresh presenter depends on how the
     * provider was bound.
     */
    private final javax.inject.Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>
            presenterProvider;

    public BosImportByPrivateKeyActivity_MembersInjector(
            javax.inject.Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>
                    presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BosImportByPrivateKeyActivity> create(
            javax.inject.Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>
                    presenterProvider) {
        return new BosImportByPrivateKeyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BosImportByPrivateKeyActivity instance) {
        // A null activity throws before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            BosImportByPrivateKeyActivity instance,
            javax.inject.Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
