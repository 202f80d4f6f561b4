/*
 * Dagger member injection for QuareNiaExchangeFragment. A component builds this injector through
 * create with four presenter providers, and injectMembers then assigns one presenter from each
 * provider to the fragment's fields. The static inject methods do the same job one field at a
 * time. Apart from the providers it holds, the injector keeps no state. A provider without a scope
 * hands out a new presenter on every injection.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsPresenter;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.LockPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.FingerprintContract;

/**
 * Fills the four presenter fields of QuareNiaExchangeFragment from their providers. Each injection
 * calls every provider once, so whether the fragment gets a shared or a new presenter depends on
 * how that provider is scoped.
 */
public final class QuareNiaExchangeFragmentMembersInjector implements MembersInjector<QuareNiaExchangeFragment> {
    private final Provider<QuareNiaExchangePresenter<QuareNiaExchangeContract.View2>> presenterProvider;
    /**
     * Field names do not match the fields they fill. accountPresenterProvider feeds
     * appLogPresenter. modelProvider feeds accountPresenter with a LockPresenter. uiProvider feeds
     * marketPresenter with a FingerprintVerifyPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> accountPresenterProvider;
    private final Provider<LockPresenter<BaseView>> modelProvider;
    private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> uiProvider;
    /**
     * Arguments are stored by position, so provider2 to provider4 must come in the order of the
     * fields above. Their distinct generic types let the compiler reject most mix-ups.
     */
    public QuareNiaExchangeFragmentMembersInjector(Provider<QuareNiaExchangePresenter<QuareNiaExchangeContract.View2>> provider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider2, Provider<LockPresenter<BaseView>> provider3, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> provider4) {
        this.presenterProvider = provider;
        this.accountPresenterProvider = provider2;
        this.modelProvider = provider3;
        this.uiProvider = provider4;
    }

    public static MembersInjector<QuareNiaExchangeFragment> create(Provider<QuareNiaExchangePresenter<QuareNiaExchangeContract.View2>> provider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider2, Provider<LockPresenter<BaseView>> provider3, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> provider4) {
        return new QuareNiaExchangeFragmentMembersInjector(provider, provider2, provider3, provider4);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QuareNiaExchangeFragment quareNiaExchangeFragment) {
            // A null target fails at once with a message, before any provider is asked, so no
            // presenter is created for it.
            if (quareNiaExchangeFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            quareNiaExchangeFragment.tradePresenter = this.presenterProvider.get();
            quareNiaExchangeFragment.appLogPresenter = this.accountPresenterProvider.get();
        quareNiaExchangeFragment.accountPresenter = this.modelProvider.get();
        quareNiaExchangeFragment.marketPresenter = this.uiProvider.get();
        }
    }

    /**
     * These per-field setters do not check the fragment for null. A null target throws a plain
     * NullPointerException instead of the message used by injectMembers.
     */
    public static void injectTradePresenter(QuareNiaExchangeFragment quareNiaExchangeFragment, Provider<QuareNiaExchangePresenter<QuareNiaExchangeContract.View2>> provider) {
            quareNiaExchangeFragment.tradePresenter = provider.get();
    }

    public static void injectAppLogPresenter(QuareNiaExchangeFragment quareNiaExchangeFragment, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
            quareNiaExchangeFragment.appLogPresenter = provider.get();
    }

    public static void injectAccountPresenter(QuareNiaExchangeFragment quareNiaExchangeFragment, Provider<LockPresenter<BaseView>> provider) {
            quareNiaExchangeFragment.accountPresenter = provider.get();
    }

    public static void injectMarketPresenter(QuareNiaExchangeFragment quareNiaExchangeFragment, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> provider) {
            quareNiaExchangeFragment.marketPresenter = provider.get();
    }
}
