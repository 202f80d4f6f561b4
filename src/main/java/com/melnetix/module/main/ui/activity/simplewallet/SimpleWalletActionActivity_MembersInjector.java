/*
 * Injects nine presenter instances into the fields of a SimpleWalletActionActivity, each taken
 * from its own Provider. The providers are stored once, through the constructor or create, and
 * injectMembers then calls get() on each one in a fixed order and writes the result into the
 * matching activity field. The static inject methods set a single field from whatever provider is
 * passed in, without using an injector instance. No state is kept apart from the nine final
 * provider references. Each injection calls get() again, so the provider alone decides whether the
 * activity gets a shared presenter or a new one.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;

public final class SimpleWalletActionActivity_MembersInjector implements MembersInjector<SimpleWalletActionActivity> {
    /**
     * Each field feeds only the activity field with the matching name. The names do not always
     * follow the types, so wire by the generic type rather than by the name.
     */
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> eosPresenterProvider;
    private final Provider<EosTransferPresenter<EosTransferContract.TransferView>> eosSignPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;
    private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> soltaRixPresenterProvider;
    private final Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> trxPresenterProvider;
    private final Provider<EthTransferPresenter<SwapContract.SwapView>> ethPresenterProvider;
    private final Provider<SimpleWalletPresenter<SimpleWalletContract.View2>> simpleWalletPresenterProvider;
    /**
     * Despite its name, this supplies an EosTransferPresenter2, which ends up in the activity's
     * backUpPresenter field.
     */
    private final Provider<EosTransferPresenter2<app.eos.wallet2.TransferContract.TransferView>> backUpPresenterProvider;
    /**
     * Despite its name, this supplies a SoltaRixTransferPresenter bound to View2, which ends up in
     * the activity's soltaRixBackUpPresenter field.
     */
    private final Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> soltaRixBackUpPresenterProvider;

    /**
     * Arguments are positional and map one-to-one onto the fields in declaration order. Because
     * each parameter has a distinct generic type, swapping two providers fails to compile instead
     * of misrouting a presenter.
     */
    public SimpleWalletActionActivity_MembersInjector(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> provider, Provider<EosTransferPresenter<EosTransferContract.TransferView>> provider2, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider3, Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> provider4, Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> provider5, Provider<EthTransferPresenter<SwapContract.SwapView>> provider6, Provider<SimpleWalletPresenter<SimpleWalletContract.View2>> provider7, Provider<EosTransferPresenter2<app.eos.wallet2.TransferContract.TransferView>> provider8, Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> provider9) {
        this.eosPresenterProvider = provider;
        this.eosSignPresenterProvider = provider2;
        this.appLogPresenterProvider = provider3;
        this.soltaRixPresenterProvider = provider4;
        this.trxPresenterProvider = provider5;
        this.ethPresenterProvider = provider6;
        this.simpleWalletPresenterProvider = provider7;
        this.backUpPresenterProvider = provider8;
        this.soltaRixBackUpPresenterProvider = provider9;
    }

    /**
     * Like the other static inject methods, this assigns only one field and uses the provider
     * argument, not a stored one. That allows a single presenter to be replaced, for example with
     * a stub, without building the whole injector.
     */
    public static void injectEosSignPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<EosTransferPresenter<EosTransferContract.TransferView>> provider) {
        simpleWalletActionActivity.eosSignPresenter = provider.get();
    }

    public static void injectTrxPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> provider) {
        simpleWalletActionActivity.trxPresenter = provider.get();
    }

    public static void injectSoltaRixPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> provider) {
        simpleWalletActionActivity.soltaRixPresenter = provider.get();
    }

    public static void injectSoltaRixBackUpPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> provider) {
        simpleWalletActionActivity.soltaRixBackUpPresenter = provider.get();
    }

    public static void injectEosPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> provider) {
        simpleWalletActionActivity.eosPresenter = provider.get();
    }

    public static void injectBackUpPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<EosTransferPresenter2<app.eos.wallet2.TransferContract.TransferView>> provider) {
        simpleWalletActionActivity.backUpPresenter = provider.get();
    }

    public static void injectEthPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<EthTransferPresenter<SwapContract.SwapView>> provider) {
        simpleWalletActionActivity.ethPresenter = provider.get();
    }

    public static void injectSimpleWalletPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<SimpleWalletPresenter<SimpleWalletContract.View2>> provider) {
        simpleWalletActionActivity.simpleWalletPresenter = provider.get();
    }

    /**
     * This is a factory that takes the same parameters in the same order as the constructor. It
     * returns the injector through the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<SimpleWalletActionActivity> create(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> provider, Provider<EosTransferPresenter<EosTransferContract.TransferView>> provider2, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider3, Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> provider4, Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> provider5, Provider<EthTransferPresenter<SwapContract.SwapView>> provider6, Provider<SimpleWalletPresenter<SimpleWalletContract.View2>> provider7, Provider<EosTransferPresenter2<app.eos.wallet2.TransferContract.TransferView>> provider8, Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> provider9) {
        return new SimpleWalletActionActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public void injectMembers(SimpleWalletActionActivity simpleWalletActionActivity) {
        // A null activity is rejected before any provider is touched, so no get() call runs and no
        // presenter is created in that case.
        if (simpleWalletActionActivity != null) {
            // Fields are filled in declaration order. If one provider's get() throws, the fields
            // before it are already set and the fields after it keep their earlier values.
            simpleWalletActionActivity.eosPresenter = this.eosPresenterProvider.get();
            simpleWalletActionActivity.eosSignPresenter = this.eosSignPresenterProvider.get();
            simpleWalletActionActivity.appLogPresenter = this.appLogPresenterProvider.get();
            simpleWalletActionActivity.soltaRixPresenter = this.soltaRixPresenterProvider.get();
            simpleWalletActionActivity.trxPresenter = this.trxPresenterProvider.get();
            simpleWalletActionActivity.ethPresenter = this.ethPresenterProvider.get();
            simpleWalletActionActivity.simpleWalletPresenter = this.simpleWalletPresenterProvider.get();
            simpleWalletActionActivity.backUpPresenter = this.backUpPresenterProvider.get();
            simpleWalletActionActivity.soltaRixBackUpPresenter = this.soltaRixBackUpPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * This works like the other static helpers and sets only appLogPresenter, even though it
     * appears after injectMembers.
     */
    public static void injectAppLogPresenter(SimpleWalletActionActivity simpleWalletActionActivity, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        simpleWalletActionActivity.appLogPresenter = provider.get();
    }
}
