/*
 * Assigns an EnuConfirmTransferActivity's three presenter fields from Dagger providers held since
 * construction. The provider passed as walletPresenter fills appLogPresenter, and the one passed
 * as gasPresenter fills signPresenter, so the parameter names here do not match the activity's
 * field names. injectMembers sets all three at once. Each static inject method sets one field from
 * a provider that the caller passes in.
 */
package com.melnetix.module.enu.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosTransferContract;
import app.eos.transaction.EosTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTransferActivity_MembersInjector implements MembersInjector<EnuConfirmTransferActivity> {
    private final Provider<EosTransferPresenter<EosTransferContract.View2>> presenter;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenter;
    private final Provider<BackUpPresenter<BackUpContract.View2>> gasPresenter;

    public ConfirmTransferActivity_MembersInjector(
            Provider<EosTransferPresenter<EosTransferContract.View2>> presenter,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenter,
            Provider<BackUpPresenter<BackUpContract.View2>> gasPresenter) {
        // Only the providers are stored here; no presenter is obtained until an injection runs.
        this.presenter = presenter;
        this.walletPresenter = walletPresenter;
        this.gasPresenter = gasPresenter;
    }

    public static void injectPresenter(
            EnuConfirmTransferActivity instance,
            Provider<EosTransferPresenter<EosTransferContract.View2>> presenter) {
        instance.transferPresenter = presenter.get();
    }

    public static void injectGasPresenter(
            EnuConfirmTransferActivity instance,
            Provider<BackUpPresenter<BackUpContract.View2>> gasPresenter) {
        // Writes the activity's signPresenter field; there is no field named gasPresenter on the
        // activity.
        instance.signPresenter = gasPresenter.get();
    }

    public static MembersInjector<EnuConfirmTransferActivity> create(
            Provider<EosTransferPresenter<EosTransferContract.View2>> presenter,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenter,
            Provider<BackUpPresenter<BackUpContract.View2>> gasPresenter) {
        // Does the same as the constructor, but returns the result typed as the MembersInjector
        // interface.
        return new ConfirmTransferActivity_MembersInjector(presenter, walletPresenter, gasPresenter);
    }

    @Override
    public void injectMembers(EnuConfirmTransferActivity instance) {
        // A null activity is rejected before any provider is called, so no presenter is requested
        // for a failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so injecting twice asks each provider again. Whether
        // that gives back the same presenter depends on how the provider is scoped.
        instance.transferPresenter = presenter.get();
        instance.appLogPresenter = walletPresenter.get();
        instance.signPresenter = gasPresenter.get();
    }


    public static void injectWalletPresenter(
            EnuConfirmTransferActivity instance,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenter) {
        instance.appLogPresenter = presenter.get();
    }
}
