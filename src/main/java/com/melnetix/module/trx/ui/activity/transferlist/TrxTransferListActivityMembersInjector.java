/*
 * Implements Dagger's MembersInjector for TrxTransferListActivity. It holds a provider for the
 * presenter and writes provider.get() into the activity's package-visible presenter field.
 * injectMembers checks for a null activity before assigning, and injectPresenter does the same
 * assignment for a provider passed in per call.
 */
package com.melnetix.module.trx.ui.activity.transferlist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxTransferListActivityMembersInjector implements MembersInjector<TrxTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public TrxTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TrxTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new TrxTransferListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TrxTransferListActivity instance) {
        // A null instance fails at once with a message naming the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }


    /**
     * Takes the provider per call instead of using the stored one; it does no null check first.
     */
    public static void injectPresenter(TrxTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
