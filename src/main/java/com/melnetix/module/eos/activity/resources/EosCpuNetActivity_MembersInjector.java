/*
 * Fills the three presenter fields of an EosCpuNetActivity from providers. injectMembers sets all
 * three at once, and each static helper sets one field from the provider passed in. Provider and
 * field names differ: the base presenter provider fills transferPresenter, the trade presenter
 * provider fills walletPresenter, and the presenter provider fills accountPresenter.
 */
package com.melnetix.module.eos.activity.resources;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosCpuNetActivity_MembersInjector implements MembersInjector<EosCpuNetActivity> {
    private final Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider;
    private final Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider;
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider;

    public EosCpuNetActivity_MembersInjector(
            Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.tradePresenterProvider = tradePresenterProvider;
    }

    @Override
    public void injectMembers(EosCpuNetActivity instance) {
        // A null activity is rejected before any provider is read, so no presenter is created for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on each provider once per injection; whether presenters are shared with
        // other activities depends on those providers.
        instance.accountPresenter = presenterProvider.get();
        instance.transferPresenter = basePresenterProvider.get();
        instance.walletPresenter = tradePresenterProvider.get();
    }

    /**
     * Sets only walletPresenter and leaves the other two fields as they are.
     */
    public static void injectTradePresenter(
            EosCpuNetActivity instance,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        instance.walletPresenter = tradePresenterProvider.get();
    }

    /**
     * Sets only transferPresenter.
     */
    public static void injectBasePresenter(
            EosCpuNetActivity instance,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider) {
        instance.transferPresenter = basePresenterProvider.get();
    }

    public static MembersInjector<EosCpuNetActivity> create(
            Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        return new EosCpuNetActivity_MembersInjector(presenterProvider, basePresenterProvider, tradePresenterProvider);
    }

    /**
     * Sets only accountPresenter.
     */
    public static void injectCpuNetPresenter(EosCpuNetActivity instance, Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider) {
        instance.accountPresenter = presenterProvider.get();
    }
}
