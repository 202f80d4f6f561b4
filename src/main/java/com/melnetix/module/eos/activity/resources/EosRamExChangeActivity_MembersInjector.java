/*
 * Fills the three presenter fields of an EosRamExChangeActivity from providers. injectMembers sets
 * all of them, and each static helper sets one field. Constructor and create take the providers in
 * the order presenter, trade, base. The trade provider fills transactionPresenter, and the base
 * provider fills ramPresenter with a BackUpKeyPresenter.
 */
package com.melnetix.module.eos.activity.resources;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosRamExChangeActivity_MembersInjector implements MembersInjector<EosRamExChangeActivity> {
    private final Provider<EosResourcePresenter<ExchangeContract2.View2>> presenterProvider;
    private final Provider<EosTransferPresenter2<TransferContract.TransferView>> tradePresenterProvider;
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> basePresenterProvider;

    public EosRamExChangeActivity_MembersInjector(
            Provider<EosResourcePresenter<ExchangeContract2.View2>> presenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> tradePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.tradePresenterProvider = tradePresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public void injectMembers(EosRamExChangeActivity instance) {
        // A null activity is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get runs once per call, so a repeated injection replaces the fields with
        // whatever the providers return next.
        instance.presenter = presenterProvider.get();
        instance.transactionPresenter = tradePresenterProvider.get();
        instance.ramPresenter = basePresenterProvider.get();
    }

    /**
     * Sets only ramPresenter, from the BackUpKeyPresenter provider.
     */
    public static void injectBasePresenter(EosRamExChangeActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> basePresenterProvider) {
        instance.ramPresenter = basePresenterProvider.get();
    }

    /**
     * Sets only transactionPresenter.
     */
    public static void injectTradePresenter(EosRamExChangeActivity instance, Provider<EosTransferPresenter2<TransferContract.TransferView>> tradePresenterProvider) {
        instance.transactionPresenter = tradePresenterProvider.get();
    }

    public static MembersInjector<EosRamExChangeActivity> create(
            Provider<EosResourcePresenter<ExchangeContract2.View2>> presenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> tradePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> basePresenterProvider) {
        return new EosRamExChangeActivity_MembersInjector(presenterProvider, tradePresenterProvider, basePresenterProvider);
    }

    /**
     * Sets only presenter.
     */
    public static void injectExchangePresenter(EosRamExChangeActivity instance, Provider<EosResourcePresenter<ExchangeContract2.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
