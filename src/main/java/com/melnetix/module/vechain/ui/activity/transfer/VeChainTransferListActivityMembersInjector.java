/*
 * Sets the presenter field of a VeChainTransferListActivity from a provider. The injector instance
 * rejects a null target; the static helper takes the provider directly and has no such check.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VeChainTransferListActivityMembersInjector implements MembersInjector<VeChainTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public VeChainTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VeChainTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new VeChainTransferListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VeChainTransferListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() again, so whether activities share a presenter depends on
            // the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * With no null check, a null instance fails on the field assignment with a
     * NullPointerException.
     */
    public static void injectPresenter(VeChainTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
