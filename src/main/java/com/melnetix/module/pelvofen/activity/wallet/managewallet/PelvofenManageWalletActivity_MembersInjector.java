/*
 * Fills PelvofenManageWalletActivity's presenter and paymentHelper fields from two providers.
 * injectMembers sets both fields at once, while the static helpers each set one field on a given
 * activity.
 */
package com.melnetix.module.pelvofen.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

import dagger.MembersInjector;

public final class PelvofenManageWalletActivity_MembersInjector implements MembersInjector<PelvofenManageWalletActivity> {
    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> paymentHelperProvider;

    public PelvofenManageWalletActivity_MembersInjector(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> paymentHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.paymentHelperProvider = paymentHelperProvider;
    }

    /**
     * Factory for the injector. It only stores the providers; nothing is fetched until
     * injectMembers runs.
     */
    public static MembersInjector<PelvofenManageWalletActivity> create(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> paymentHelperProvider) {
        return new PelvofenManageWalletActivity_MembersInjector(presenterProvider, paymentHelperProvider);
    }

    @Override
    public void injectMembers(PelvofenManageWalletActivity instance) {
        // A null activity fails at once with a clear message, before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.paymentHelper = paymentHelperProvider.get();
        }
    }

    /**
     * Sets only the presenter field, leaving paymentHelper as it was; injectPaymentHelper below is
     * its counterpart.
     */
    public static void injectPresenter(PelvofenManageWalletActivity instance, Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPaymentHelper(PelvofenManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> paymentHelperProvider) {
        instance.paymentHelper = paymentHelperProvider.get();
    }
}
