/*
 * Fills the three presenter fields of a YasConfirmTransferActivity from three Providers, calling
 * get() once per field on every injection. injectMembers sets all three together after a null
 * check. Each static inject helper sets one field from a Provider the caller passes in. create
 * only wraps the three Providers in a new injector. The field names on the activity differ from
 * the provider names: the chain provider fills appLogPresenter and the balance provider fills
 * confirmPresenter.
 */
package com.melnetix.module.yas.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.EosTransferContract;
import app.transfer.eos.EosTransferPresenter;

public final class YasConfirmTransferActivity_MembersInjector implements MembersInjector<YasConfirmTransferActivity> {
    /**
     * Supplies the activity's transferPresenter field.
     */
    private final Provider<EosTransferPresenter<EosTransferContract.EosTransferView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>       chainPresenterProvider;
    private final Provider<BackUpPresenter<BackUpContract.BackUpView>>                balancePresenterProvider;

    /**
     * Only stores the Providers, and no presenter is obtained until injectMembers runs; the third
     * argument is kept as balancePresenterProvider.
     */
    public YasConfirmTransferActivity_MembersInjector(Provider<EosTransferPresenter<EosTransferContract.EosTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider, Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider1) {
        this.presenterProvider = presenterProvider;
        this.chainPresenterProvider = chainPresenterProvider;
        this.balancePresenterProvider = balancePresenterProvider1;
    }

    @Override
    public void injectMembers(YasConfirmTransferActivity instance) {
        // A null activity throws a NullPointerException before any Provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.transferPresenter = presenterProvider.get();
            instance.appLogPresenter = chainPresenterProvider.get();
            instance.confirmPresenter = balancePresenterProvider.get();
        }
    }

    /**
     * Sets only transferPresenter from the given Provider and leaves the other two fields as they
     * are, with no null check on the instance.
     */
    public static void injectPresenter(YasConfirmTransferActivity instance, Provider<EosTransferPresenter<EosTransferContract.EosTransferView>> transferPresenter) {
        instance.transferPresenter = transferPresenter.get();
    }

    public static void injectBalancePresenter(YasConfirmTransferActivity instance, Provider<BackUpPresenter<BackUpContract.BackUpView>> confirmPresenter) {
        instance.confirmPresenter = confirmPresenter.get();
    }

    /**
     * Writes appLogPresenter, not a field named after the chain presenter, from the Provider's
     * value.
     */
    public static void injectChainPresenter(YasConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenter) {
        instance.appLogPresenter = chainPresenter.get();
    }

    public static MembersInjector<YasConfirmTransferActivity> create(Provider<EosTransferPresenter<EosTransferContract.EosTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider, Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider) {
        return new YasConfirmTransferActivity_MembersInjector(presenterProvider, chainPresenterProvider, balancePresenterProvider);
    }
}
