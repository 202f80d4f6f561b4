/*
 * Supplies YasTransferListActivity with its presenter through Dagger. The injector holds a
 * provider of WalletPresenter<BaseView>, and each injection stores that provider's value into the
 * activity's mPresenter field. injectMembers and the static injectPresenter perform the same
 * assignment.
 */
package com.melnetix.module.yas.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YasTransferListActivity_MembersInjector implements MembersInjector<YasTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public YasTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<YasTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new YasTransferListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(YasTransferListActivity instance) {
        // Rejects a null activity with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(YasTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
