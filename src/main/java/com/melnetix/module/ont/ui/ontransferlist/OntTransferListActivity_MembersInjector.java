/*
 * Dagger members injector that sets the presenter field of OntTransferListActivity from a
 * provider. The instance method rejects a null activity with a NullPointerException. The static
 * helper has no such check and needs a non-null instance.
 */
package com.melnetix.module.ont.ui.ontransferlist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OntTransferListActivity_MembersInjector implements MembersInjector<OntTransferListActivity> {

    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public OntTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OntTransferListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls the provider on every injection, so whether the presenter is shared depends on how
        // the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<OntTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new OntTransferListActivity_MembersInjector(presenterProvider);
    }

    public static void injectMembers(
            OntTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
