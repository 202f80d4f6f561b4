/*
 * Fills the three presenter fields of an EosRamActivity from providers. injectMembers sets all of
 * them in one call, and each static helper sets a single field from the provider it is given. The
 * base presenter provider fills transferPresenter, and the trade presenter provider fills
 * ramPresenterHolder.
 */
package com.melnetix.module.eos.activity.resources;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosRamActivity_MembersInjector implements MembersInjector<EosRamActivity> {
    private final Provider<EosRamPresenter2<RamContract.View2>> ramPresenterProvider;
    private final Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider;
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider;

    public EosRamActivity_MembersInjector(
            Provider<EosRamPresenter2<RamContract.View2>> ramPresenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        this.ramPresenterProvider = ramPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.tradePresenterProvider = tradePresenterProvider;
    }

    @Override
    public void injectMembers(EosRamActivity instance) {
        // A null activity fails before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection; whether instances are shared depends on those
        // providers.
        instance.ramPresenter = ramPresenterProvider.get();
        instance.transferPresenter = basePresenterProvider.get();
        instance.ramPresenterHolder = tradePresenterProvider.get();
    }

    /**
     * Sets only transferPresenter.
     */
    public static void injectBasePresenter(
            EosRamActivity instance,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider) {
        instance.transferPresenter = basePresenterProvider.get();
    }

    /**
     * Sets only ramPresenterHolder; ramPresenter is a separate field filled by injectRamPresenter.
     */
    public static void injectTradePresenter(
            EosRamActivity instance,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        instance.ramPresenterHolder = tradePresenterProvider.get();
    }

    public static MembersInjector<EosRamActivity> create(
            Provider<EosRamPresenter2<RamContract.View2>> ramPresenterProvider,
            Provider<EosTransferPresenter2<TransferContract.TransferView>> basePresenterProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> tradePresenterProvider) {
        return new EosRamActivity_MembersInjector(ramPresenterProvider, basePresenterProvider, tradePresenterProvider);
    }

    /**
     * Sets only ramPresenter.
     */
    public static void injectRamPresenter(EosRamActivity instance, Provider<EosRamPresenter2<RamContract.View2>> ramPresenterProvider) {
        instance.ramPresenter = ramPresenterProvider.get();
    }
}
