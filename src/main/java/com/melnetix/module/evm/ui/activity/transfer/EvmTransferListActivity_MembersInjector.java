/*
 * Sets the WalletPresenter field of an EvmTransferListActivity from a Dagger provider.
 * injectMembers rejects a null activity, and the static helper sets the same field without that
 * check.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmTransferListActivity_MembersInjector implements MembersInjector<EvmTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public EvmTransferListActivity_MembersInjector(Provider<com.melnetix.module.common.base.WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EvmTransferListActivity instance) {
        // This runs from the activity's component inject call, which initInjector makes before
        // attachView, so the field is set by the time the presenter is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }

    public static MembersInjector<EvmTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new EvmTransferListActivity_MembersInjector(presenterProvider);
    }

    /**
     * Calls get() on every use, so calling it again replaces the presenter the activity already
     * holds.
     */
    public static void injectPresenter(EvmTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
