/*
 * Assigns the transfer-list activity's WalletPresenter field from a Dagger provider, through
 * injectMembers or the static injectPresenter. The constructor and create only store the provider.
 * Each injection call fetches a new value from it with get.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaldalinTransferListActivity_MembersInjector implements MembersInjector<DaldalinTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public DaldalinTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DaldalinTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new DaldalinTransferListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DaldalinTransferListActivity instance) {
        // A null activity fails before the provider is asked for an instance, so no presenter is
        // fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DaldalinTransferListActivity instance,
                                       Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
