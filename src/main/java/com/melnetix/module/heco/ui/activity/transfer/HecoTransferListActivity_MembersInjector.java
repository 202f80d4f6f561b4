/*
 * Sets the presenter field of a HecoTransferListActivity from a Dagger provider. This happens
 * either through an injector made by create and its injectMembers, or through the static
 * injectPresenter.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoTransferListActivity_MembersInjector implements MembersInjector<HecoTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public HecoTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HecoTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new HecoTransferListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HecoTransferListActivity instance) {
        // The null check runs before get, so no WalletPresenter is requested for a missing
        // activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Has no null check, so a null instance fails at the field write after the provider has been
     * asked. The activity attaches the presenter only after this injection runs.
     */
    public static void injectPresenter(HecoTransferListActivity instance,
                                       Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
