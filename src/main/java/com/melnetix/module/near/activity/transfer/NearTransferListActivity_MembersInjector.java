/*
 * Supplies the shared WalletPresenter to a NearTransferListActivity. create wraps a provider in a
 * new injector. injectMembers rejects a null activity, then writes the provider's value into the
 * presenter field. injectPresenter makes the same assignment for callers that skip the null check.
 */
package com.melnetix.module.near.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearTransferListActivity_MembersInjector implements MembersInjector<NearTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public NearTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NearTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new NearTransferListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NearTransferListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The activity's initInjector calls attachView on this field right after injection, so
            // it must be set before that call.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(NearTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
