/*
 * Dagger members injector that fills the two presenter fields of the confirm-transfer activity
 * from providers. injectMembers sets both fields together, while each static helper sets one. The
 * field named presenter takes the analytics presenter, and walletPresenter takes the Secret
 * Network transfer presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class SecretNetworkConfirmTransferActivity_MembersInjector implements MembersInjector<SecretNetworkConfirmTransferActivity> {
    /**
     * Supplies the analytics presenter stored in the activity's presenter field.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    /**
     * Supplies the transfer presenter stored in walletPresenter, which ConfirmTransferListener
     * uses to build the transaction.
     */
    private final Provider<SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider;

    public SecretNetworkConfirmTransferActivity_MembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider, Provider<SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {

        this.basePresenterProvider = basePresenterProvider;
        this.confirmPresenterProvider = confirmPresenterProvider;
    }

    public static MembersInjector<SecretNetworkConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider, Provider<SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {
        return new SecretNetworkConfirmTransferActivity_MembersInjector(basePresenterProvider, confirmPresenterProvider);
    }

    @Override
    public void injectMembers(SecretNetworkConfirmTransferActivity instance) {
        // Rejects a null activity with a NullPointerException carrying this message, before any
        // field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets the value its provider's get() returns at injection time.
        instance.presenter = basePresenterProvider.get();
        instance.walletPresenter = confirmPresenterProvider.get();
    }

    /**
     * Sets only the presenter field, for callers that inject fields one at a time.
     */
    public static void injectBasePresenter(SecretNetworkConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        instance.presenter = basePresenterProvider.get();
    }

    public static void injectConfirmPresenter(SecretNetworkConfirmTransferActivity instance, Provider<SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {
        instance.walletPresenter = confirmPresenterProvider.get();
    }
}
