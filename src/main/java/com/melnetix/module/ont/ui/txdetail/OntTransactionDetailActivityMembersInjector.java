/*
 * Dagger members injector that fills four presenter fields of the transaction detail activity,
 * each from its own Provider. The constructor or create stores the four providers, and
 * injectMembers then calls get on each one and assigns the results in a fixed order. The static
 * inject methods each fill a single field from a provider the caller passes in.
 */
package com.melnetix.module.ont.ui.txdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

public final class OntTransactionDetailActivityMembersInjector implements MembersInjector<OntTransactionDetailActivity> {
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    private final Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>> lifecyclePresenterProvider;

    /**
     * Stores the providers without calling them, so no presenter is built until injection runs.
     */
    public OntTransactionDetailActivityMembersInjector(Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> lifecyclePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
        this.lifecyclePresenterProvider = lifecyclePresenterProvider;
    }
    
    /**
     * Assigns the banner presenter from this provider to the activity's transactionPresenter
     * field.
     */
    public static void injectLifecyclePresenter(OntTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> lifecyclePresenterProvider) {
        instance.transactionPresenter= lifecyclePresenterProvider.get();
    }
    
    /**
     * Fills accountPresenter with a fresh get from the base presenter provider.
     */
    public static void injectBasePresenter(OntTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.accountPresenter= basePresenterProvider.get();
    }
    
    /**
     * Fills explorerPresenter from the transaction presenter provider.
     */
    public static void injectTransactionPresenter(OntTransactionDetailActivity instance, Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionPresenterProvider) {
        instance.explorerPresenter= transactionPresenterProvider.get();
    }
    
    /**
     * Static entry point that returns a new injector holding the four given providers.
     */
    public static MembersInjector<OntTransactionDetailActivity> create(Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> lifecyclePresenterProvider) {
        return new OntTransactionDetailActivityMembersInjector(basePresenterProvider, transactionPresenterProvider, walletPresenterProvider, lifecyclePresenterProvider);
    }
    
    @Override
    public void injectMembers(OntTransactionDetailActivity instance) {
        // A null activity fails here, before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // Mapping used here: basePresenterProvider fills accountPresenter,
    // transactionPresenterProvider fills explorerPresenter, walletPresenterProvider fills
    // bannerPresenter and lifecyclePresenterProvider fills transactionPresenter. Each get happens
    // once per call, so the providers' scopes decide whether instances are shared.
    instance.accountPresenter = basePresenterProvider.get();
    instance.explorerPresenter = transactionPresenterProvider.get();
    instance.bannerPresenter = walletPresenterProvider.get();
    instance.transactionPresenter = lifecyclePresenterProvider.get();
    }
    
    /**
     * Assigns the analytics presenter from this provider to the bannerPresenter field.
     */
    public static void injectWalletPresenter(OntTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        instance.bannerPresenter= walletPresenterProvider.get();
    }
    
}
