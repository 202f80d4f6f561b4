/*
 * Fills the presenter fields of a SwftFragment from eleven javax.inject providers captured at
 * construction. injectMembers rejects a null fragment, then asks each provider for an instance and
 * writes it into one field, in declaration order. The static inject methods do the same for a
 * single field each. The field a provider fills is fixed by the assignments below, not by matching
 * names: ontPresenterProvider supplies a TrxTransferPresenter into ontPresenter, and
 * injectorProvider supplies an AnalyticsPresenter into orderPresenter. Whether repeated get calls
 * return one shared presenter or fresh ones depends on how each provider is bound.
 */
package com.melnetix.module.main.ui.fragment.swft;

import dagger.MembersInjector;

import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;
import app.presenter.contextfactory.VeChainTransferContract;
import app.presenter.contextfactory.VeChainTransferPresenterImpl;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.transfer.bnb.TransferContract;
import app.transfer.bnb.BnbTransferPresenter;
import v.k.c.g.h.solana.SolanaContract;
import v.k.c.g.h.solana.SolanaPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Holds no state besides the providers, so one injector can be reused for any number of fragments.
 */
public final class SwftFragment_MembersInjector implements MembersInjector<SwftFragment> {
  /**
   * Source for swftPresenter, the only field typed with this package's own presenter and View2.
   */
  private final javax.inject.Provider<SwftPresenter<SwftContract.View2>> presenterProvider;

  private final javax.inject.Provider<EthTransferPresenter<SwapContract.SwapView>>
      transferPresenterProvider;

  private final javax.inject.Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>>
      walletPresenterProvider;

  private final javax.inject.Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>>
      chainPresenterProvider;

  private final javax.inject.Provider<BtcTransferPresenter<BtcTransferContract.View2>>
      tokenPresenterProvider;

  private final javax.inject.Provider<EosTransferPresenter<EosTransferContract.TransferView>>
      eventPresenterProvider;

  private final javax.inject.Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>>
      recordPresenterProvider;

  private final javax.inject.Provider<TrxTransferPresenter<TrxTransferContract.View2>>
      ontPresenterProvider;

  private final javax.inject.Provider<BnbTransferPresenter<TransferContract.TransferView>>
      ethPresenterProvider;

  private final javax.inject.Provider<SolanaPresenter<SolanaContract.View2>> solanaPresenterProvider;

  private final javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> injectorProvider;

  /**
   * Only stores the providers; no get call happens until injection, so building the injector never
   * creates a presenter.
   */
  public SwftFragment_MembersInjector(
      javax.inject.Provider<SwftPresenter<SwftContract.View2>> presenterProvider,
      javax.inject.Provider<EthTransferPresenter<SwapContract.SwapView>> transferPresenterProvider,
      javax.inject.Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> walletPresenterProvider,
      javax.inject.Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> chainPresenterProvider,
      javax.inject.Provider<BtcTransferPresenter<BtcTransferContract.View2>> tokenPresenterProvider,
      javax.inject.Provider<EosTransferPresenter<EosTransferContract.TransferView>> eventPresenterProvider,
      javax.inject.Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider,
      javax.inject.Provider<TrxTransferPresenter<TrxTransferContract.View2>> ontPresenterProvider,
      javax.inject.Provider<BnbTransferPresenter<TransferContract.TransferView>> ethPresenterProvider,
      javax.inject.Provider<SolanaPresenter<SolanaContract.View2>> solanaPresenterProvider,
      javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> injectorProvider) {
    this.presenterProvider = presenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
    this.chainPresenterProvider = chainPresenterProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.eventPresenterProvider = eventPresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
    this.ontPresenterProvider = ontPresenterProvider;
    this.ethPresenterProvider = ethPresenterProvider;
    this.solanaPresenterProvider = solanaPresenterProvider;
    this.injectorProvider = injectorProvider;
  }

  /**
   * Each parameter has a distinct generic type, so passing a provider in the wrong slot fails to
   * compile rather than filling the wrong field.
   */
  public static MembersInjector<SwftFragment> create(
      javax.inject.Provider<SwftPresenter<SwftContract.View2>> presenterProvider,
      javax.inject.Provider<EthTransferPresenter<SwapContract.SwapView>> transferPresenterProvider,
      javax.inject.Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> walletPresenterProvider,
      javax.inject.Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> chainPresenterProvider,
      javax.inject.Provider<BtcTransferPresenter<BtcTransferContract.View2>> tokenPresenterProvider,
      javax.inject.Provider<EosTransferPresenter<EosTransferContract.TransferView>> eventPresenterProvider,
      javax.inject.Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider,
      javax.inject.Provider<TrxTransferPresenter<TrxTransferContract.View2>> ontPresenterProvider,
      javax.inject.Provider<BnbTransferPresenter<TransferContract.TransferView>> ethPresenterProvider,
      javax.inject.Provider<SolanaPresenter<SolanaContract.View2>> solanaPresenterProvider,
      javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> injectorProvider) {
    return new SwftFragment_MembersInjector(
        presenterProvider,
        transferPresenterProvider,
        walletPresenterProvider,
        chainPresenterProvider,
        tokenPresenterProvider,
        eventPresenterProvider,
        recordPresenterProvider,
        ontPresenterProvider,
        ethPresenterProvider,
        solanaPresenterProvider,
        injectorProvider);
  }

  @Override
  public void injectMembers(SwftFragment instance) {
    // Checked before any get call, so a null fragment fails before any provider has been asked for
    // an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Eleven assignments, one per provider; if a get call throws, the fields assigned above it
    // stay set and those below keep their previous values.
    instance.swftPresenter = presenterProvider.get();
    instance.transferPresenter = transferPresenterProvider.get();
    instance.walletPresenter = walletPresenterProvider.get();
    instance.chainPresenter = chainPresenterProvider.get();
    instance.tokenPresenter = tokenPresenterProvider.get();
    instance.eventPresenter = eventPresenterProvider.get();
    instance.recordPresenter = recordPresenterProvider.get();
    instance.ontPresenter = ontPresenterProvider.get();
    instance.ethPresenter = ethPresenterProvider.get();
    instance.solanaPresenter = solanaPresenterProvider.get();
    // orderPresenter receives the AnalyticsPresenter from injectorProvider; neither the field name
    // nor the provider name matches the type, so go by this line when tracing where that presenter
    // is used.
    instance.orderPresenter = injectorProvider.get();
  }

  /**
   * Unlike injectMembers, the static inject methods do not check the fragment for null. By Java's
   * rules for field assignment, the provider's get still runs before a null instance raises a
   * NullPointerException.
   */
  public static void injectMBnbTransferPresenter(SwftFragment instance,
      javax.inject.Provider<BnbTransferPresenter<TransferContract.TransferView>> ethPresenterProvider) {
    instance.ethPresenter = ethPresenterProvider.get();
  }

  /**
   * Named after the presenter type rather than the field; it fills tokenPresenter, the same field
   * injectMembers fills from this provider.
   */
  public static void injectMBtcTransferPresenter(SwftFragment instance,
      javax.inject.Provider<BtcTransferPresenter<BtcTransferContract.View2>> tokenPresenterProvider) {
    instance.tokenPresenter = tokenPresenterProvider.get();
  }

  public static void injectMEosTransferPresenter(SwftFragment instance,
      javax.inject.Provider<EosTransferPresenter<EosTransferContract.TransferView>> eventPresenterProvider) {
    instance.eventPresenter = eventPresenterProvider.get();
  }

  /**
   * Fills recordPresenter with the BackUpKeyPresenter, matching the assignment in injectMembers.
   */
  public static void injectMBackUpKeyPresenter(SwftFragment instance,
      javax.inject.Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider) {
    instance.recordPresenter = recordPresenterProvider.get();
  }

  public static void injectMEthTransferPresenter(SwftFragment instance,
      javax.inject.Provider<EthTransferPresenter<SwapContract.SwapView>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }

  public static void injectMOntTransferPresenter(SwftFragment instance,
      javax.inject.Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> chainPresenterProvider) {
    instance.chainPresenter = chainPresenterProvider.get();
  }

  public static void injectMSolanaPresenter(SwftFragment instance,
      javax.inject.Provider<SolanaPresenter<SolanaContract.View2>> solanaPresenterProvider) {
    instance.solanaPresenter = solanaPresenterProvider.get();
  }

  /**
   * The only static method whose name does not name a presenter type; it fills swftPresenter, as
   * the first assignment in injectMembers does.
   */
  public static void injectMPresenter(SwftFragment instance,
      javax.inject.Provider<SwftPresenter<SwftContract.View2>> presenterProvider) {
    instance.swftPresenter = presenterProvider.get();
  }

  /**
   * Fills ontPresenter with the TrxTransferPresenter, so the method name, not the field name,
   * tells which presenter it is.
   */
  public static void injectMTrxTransferPresenter(SwftFragment instance,
      javax.inject.Provider<TrxTransferPresenter<TrxTransferContract.View2>> ontPresenterProvider) {
    instance.ontPresenter = ontPresenterProvider.get();
  }

  public static void injectMVeChainTransferPresenter(SwftFragment instance,
      javax.inject.Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> walletPresenterProvider) {
    instance.walletPresenter = walletPresenterProvider.get();
  }

  /**
   * Fills orderPresenter with the AnalyticsPresenter, matching the last assignment in
   * injectMembers.
   */
  public static void injectMAnalyticsPresenter(SwftFragment instance,
      javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> injectorProvider) {
    instance.orderPresenter = injectorProvider.get();
  }
}
