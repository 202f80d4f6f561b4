/*
 * Dagger members injector that writes three presenters into EnuUpdatePermissionActivity. It does
 * so either all at once through injectMembers or one field at a time through three static helpers
 * that take a provider argument. Field and helper names do not match the fields they fill, so
 * follow the assignments rather than the names. presenterProvider feeds eosSignPresenter,
 * managerProvider feeds backUpPresenter, and modelProvider feeds enuDeleteWalletPresenter.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;

/**
 * Fills the three injected fields of EnuUpdatePermissionActivity: eosSignPresenter, backUpPresenter and
 * enuDeleteWalletPresenter.
 */
public final class EnuUpdatePermissionActivity_MembersInjector implements MembersInjector<EnuUpdatePermissionActivity> {
    private final Provider<EosSignPresenter<EosTransactionContract.View2>> presenterProvider;
    private final Provider<BackUpPresenter<BackUpContract.View2>> managerProvider;
    /**
     * EnuDeleteWalletPresenter and EnuManageWalletContract are not imported, so they resolve from
     * this same package.
     */
    private final Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> modelProvider;

    /**
     * Only stores the three providers; none is asked for a value until injection runs.
     */
    public EnuUpdatePermissionActivity_MembersInjector(Provider<EosSignPresenter<EosTransactionContract.View2>> presenterProvider, Provider<BackUpPresenter<BackUpContract.View2>> managerProvider, Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.managerProvider = managerProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * This sets backUpPresenter from the BackUpPresenter provider.
     */
    public static void injectPresenter(EnuUpdatePermissionActivity instance, Provider<BackUpPresenter<BackUpContract.View2>> managerProvider) {
        instance.backUpPresenter = managerProvider.get();
    }

    /**
     * This sets eosSignPresenter from the EosSignPresenter provider.
     */
    public static void injectView(EnuUpdatePermissionActivity instance, Provider<EosSignPresenter<EosTransactionContract.View2>> presenterProvider) {
        instance.eosSignPresenter = presenterProvider.get();
    }

    /**
     * Argument order matches the constructor: the sign presenter provider, then the backup
     * presenter provider, then the delete-wallet presenter provider.
     */
    public static MembersInjector<EnuUpdatePermissionActivity> create(Provider<EosSignPresenter<EosTransactionContract.View2>> presenterProvider, Provider<BackUpPresenter<BackUpContract.View2>> managerProvider, Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> modelProvider) {
        return new EnuUpdatePermissionActivity_MembersInjector(presenterProvider, managerProvider, modelProvider);
    }

    @Override
    public void injectMembers(EnuUpdatePermissionActivity instance) {
        // A null activity fails fast. Otherwise each field is filled from its own provider's
        // get(), in the order eosSignPresenter, backUpPresenter, enuDeleteWalletPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so injecting the same activity twice asks each
            // provider again. Whether that yields a new object depends on how the provider is set
            // up.
            instance.eosSignPresenter = this.presenterProvider.get();
            instance.backUpPresenter = this.managerProvider.get();
            instance.enuDeleteWalletPresenter = this.modelProvider.get();
        }
    }

    /**
     * This sets enuDeleteWalletPresenter from the EnuDeleteWalletPresenter provider.
     */
    public static void injectManager(EnuUpdatePermissionActivity instance, Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> modelProvider) {
        instance.enuDeleteWalletPresenter = modelProvider.get();
    }
}
