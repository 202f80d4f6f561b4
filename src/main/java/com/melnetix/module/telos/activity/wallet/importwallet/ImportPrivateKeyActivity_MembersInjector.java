/*
 * Dagger members injector for TelosImportByPrivateKeyActivity that assigns its single presenter
 * field from a provider, through either injectMembers or the static injectPresenter helper.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportPrivateKeyActivity_MembersInjector implements MembersInjector<TelosImportByPrivateKeyActivity> {
    private final Provider<ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2>> presenterProvider;

    public ImportPrivateKeyActivity_MembersInjector(Provider<ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TelosImportByPrivateKeyActivity> create(Provider<ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2>> presenterProvider) {
        return new ImportPrivateKeyActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(TelosImportByPrivateKeyActivity instance) {
        // Rejects a null activity with a descriptive message before touching the field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Same assignment as injectMembers, but without the null check on instance.
     */
    public static void injectPresenter(TelosImportByPrivateKeyActivity instance, Provider<ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
