/*
 * Dagger members injector for CreateNeoWalletSuccessActivity that fills its presenter field from a
 * single WalletPresenter<BaseView> provider. injectMembers rejects a null activity with
 * NullPointerException before asking the provider. The static injectPresenter sets the same field
 * from any provider without that check.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNeoWalletSuccessActivityMembersInjector
        implements MembersInjector<CreateNeoWalletSuccessActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public CreateNeoWalletSuccessActivityMembersInjector(
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateNeoWalletSuccessActivity> create(
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new CreateNeoWalletSuccessActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateNeoWalletSuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() afresh on each injection, so the activity receives whatever instance the
        // provider's scope yields.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            CreateNeoWalletSuccessActivity instance,
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
