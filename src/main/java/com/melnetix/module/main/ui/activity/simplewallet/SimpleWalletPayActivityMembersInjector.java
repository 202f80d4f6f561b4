/*
 * Dagger members injector that fills the eight presenter fields of SimpleWalletPayActivity from
 * eight providers. Provider names do not match what they hold or where it goes: each value lands
 * in the activity field named by the matching static inject method, e.g. ethTokenProvider supplies
 * a BackUpKeyPresenter stored in ontPresenter. injectMembers sets all eight fields in one pass,
 * while each static inject method sets just one. create and the constructor take the providers in
 * the same fixed order.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferContract;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWalletPayActivityMembersInjector implements MembersInjector<SimpleWalletPayActivity> {
    /**
     * Supplies the SimpleWalletPresenter2 bound to SimpleWalletContract3.View2, stored in
     * payPresenter.
     */
    private final Provider<SimpleWalletPresenter2<SimpleWalletContract3.View2>> payContractProvider;

    /**
     * Despite its name, supplies a BackUpKeyPresenter and fills ontPresenter.
     */
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> ethTokenProvider;

    /**
     * Supplies an EosTransferPresenter and fills ethGasPresenter.
     */
    private final Provider<EosTransferPresenter<EosTransferContract.TransferView>> ontTokenProvider;

    /**
     * Supplies an AnalyticsPresenter and fills transferPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider;

    /**
     * Supplies a SoltaRixBackUpPresenterImpl and fills terraTokenPresenter, not terraPresenter.
     */
    private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> terraPresenterProvider;

    /**
     * Supplies a SoltaRixTransferPresenterImpl and fills terraPresenter.
     */
    private final Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> terraTokenProvider;

    /**
     * Supplies an EthTransferPresenter for the swap view and fills cosmosPresenter.
     */
    private final Provider<EthTransferPresenter<SwapContract.SwapView>> cosmosPresenterProvider;

    /**
     * Supplies a TerraTransferPresenter and fills cosmosTransferPresenter.
     */
    private final Provider<TerraTransferPresenter<TerraTransferContract.View2>> cosmosTransferProvider;

    /**
     * Only stores the providers; the parameter order must match the order in which create passes
     * them.
     */
    public SimpleWalletPayActivityMembersInjector(
            Provider<SimpleWalletPresenter2<SimpleWalletContract3.View2>> payContractProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> ethTokenProvider,
            Provider<EosTransferPresenter<EosTransferContract.TransferView>> ontTokenProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> terraPresenterProvider,
            Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> terraTokenProvider,
            Provider<EthTransferPresenter<SwapContract.SwapView>> cosmosPresenterProvider,
            Provider<TerraTransferPresenter<TerraTransferContract.View2>> cosmosTransferProvider) {
        this.payContractProvider = payContractProvider;
        this.ethTokenProvider = ethTokenProvider;
        this.ontTokenProvider = ontTokenProvider;
        this.transferPresenterProvider = transferPresenterProvider;
        this.terraPresenterProvider = terraPresenterProvider;
        this.terraTokenProvider = terraTokenProvider;
        this.cosmosPresenterProvider = cosmosPresenterProvider;
        this.cosmosTransferProvider = cosmosTransferProvider;
    }

    @Override
    public void injectMembers(SimpleWalletPayActivity instance) {
        // A null activity fails at once with a clear message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection; whether a repeat injection yields new
        // presenters depends on the provider.
        instance.payPresenter = payContractProvider.get();
        instance.ontPresenter = ethTokenProvider.get();
        instance.ethGasPresenter = ontTokenProvider.get();
        instance.transferPresenter = transferPresenterProvider.get();
        instance.terraTokenPresenter = terraPresenterProvider.get();
        instance.terraPresenter = terraTokenProvider.get();
        instance.cosmosPresenter = cosmosPresenterProvider.get();
        instance.cosmosTransferPresenter = cosmosTransferProvider.get();
    }

    /**
     * Each static inject method repeats one assignment from injectMembers without its null check,
     * so a null activity throws a plain NullPointerException after the provider has been asked.
     */
    public static void injectEthGasPresenter(
            SimpleWalletPayActivity instance, Provider<EosTransferPresenter<EosTransferContract.TransferView>> ontTokenProvider) {
        instance.ethGasPresenter = ontTokenProvider.get();
    }

    /**
     * Crossed names: terraTokenProvider fills terraPresenter here.
     */
    public static void injectTerraPresenter(
            SimpleWalletPayActivity instance, Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> terraTokenProvider) {
        instance.terraPresenter = terraTokenProvider.get();
    }

    /**
     * And terraPresenterProvider fills terraTokenPresenter.
     */
    public static void injectTerraTokenPresenter(
            SimpleWalletPayActivity instance, Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> terraPresenterProvider) {
        instance.terraTokenPresenter = terraPresenterProvider.get();
    }

    /**
     * ethTokenProvider, which supplies a BackUpKeyPresenter, fills ontPresenter.
     */
    public static void injectOntPresenter(
            SimpleWalletPayActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> ethTokenProvider) {
        instance.ontPresenter = ethTokenProvider.get();
    }

    public static void injectCosmosPresenter(
            SimpleWalletPayActivity instance, Provider<EthTransferPresenter<SwapContract.SwapView>> cosmosPresenterProvider) {
        instance.cosmosPresenter = cosmosPresenterProvider.get();
    }

    public static void injectPayPresenter(
            SimpleWalletPayActivity instance, Provider<SimpleWalletPresenter2<SimpleWalletContract3.View2>> payContractProvider) {
        instance.payPresenter = payContractProvider.get();
    }

    public static void injectTransferPresenter(
            SimpleWalletPayActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider) {
        instance.transferPresenter = transferPresenterProvider.get();
    }

    public static void injectCosmosTransferPresenter(
            SimpleWalletPayActivity instance, Provider<TerraTransferPresenter<TerraTransferContract.View2>> cosmosTransferProvider) {
        instance.cosmosTransferPresenter = cosmosTransferProvider.get();
    }

    /**
     * Static entry point; it passes the eight providers straight to the constructor in the same
     * order.
     */
    public static MembersInjector<SimpleWalletPayActivity> create(
            Provider<SimpleWalletPresenter2<SimpleWalletContract3.View2>> payContractProvider,
            Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> ethTokenProvider,
            Provider<EosTransferPresenter<EosTransferContract.TransferView>> ontTokenProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> terraPresenterProvider,
            Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> terraTokenProvider,
            Provider<EthTransferPresenter<SwapContract.SwapView>> cosmosPresenterProvider,
            Provider<TerraTransferPresenter<TerraTransferContract.View2>> cosmosTransferProvider) {
        return new SimpleWalletPayActivityMembersInjector(payContractProvider, ethTokenProvider, ontTokenProvider, transferPresenterProvider, terraPresenterProvider, terraTokenProvider, cosmosPresenterProvider, cosmosTransferProvider);
    }
}
