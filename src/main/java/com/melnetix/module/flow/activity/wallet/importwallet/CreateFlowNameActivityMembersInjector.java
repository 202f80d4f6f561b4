/*
 * Dagger members injector that fills the presenter field of CreateFlowNameActivity from a
 * provider. It works either as an instance made by create, through injectMembers, or through the
 * static injectPresenter helper. Each call asks the provider again, so whether activities share
 * one presenter depends on the provider's scope.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletPresenter;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateWalletContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFlowNameActivityMembersInjector implements MembersInjector<CreateFlowNameActivity> {
    private final Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider;

    public CreateFlowNameActivityMembersInjector(Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateFlowNameActivity> create(Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider) {
        return new CreateFlowNameActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateFlowNameActivity instance) {
        // A null target fails here with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(CreateFlowNameActivity instance, Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
