package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import dagger.MembersInjector;

public final class EthManageWalletActivityMembersInjector implements MembersInjector<EthManageWalletActivity> {
    private final Provider<DeleteWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> serviceProvider;

    public EthManageWalletActivityMembersInjector(Provider<DeleteWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> service) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = service;
    }

    public static MembersInjector<EthManageWalletActivity> create(Provider<DeleteWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> service) {
        return new EthManageWalletActivityMembersInjector(presenterProvider, service);
    }

    @Override
    public void injectMembers(EthManageWalletActivity instance) {
        // Fails fast with a clear message, so a bad call never reaches the field writes and throws
        // there with no message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.noSecretPayHelper = this.serviceProvider.get();
        }
    }

    public static void injectPresenter(EthManageWalletActivity instance, Provider<DeleteWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectServiceProvider(EthManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> service) {
        instance.noSecretPayHelper = service.get();
    }
}
