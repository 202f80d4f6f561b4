/*
 * Fills the four @Inject presenter fields of TorrenixTransactionDetailActivity from Provider
 * instances. create or the constructor stores the providers. injectMembers then calls get on each
 * provider and assigns the fields in order: detail, wallet, analytics, banner. The static inject
 * methods each set one field from a given provider. Direct assignment works because the activity's
 * fields are package-private and this class is in the same package.
 */
package com.melnetix.module.torrenix.ui.activity.txdetail;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TorrenixTransactionDetailActivity_MembersInjector implements MembersInjector<TorrenixTransactionDetailActivity> {
    /**
     * One provider per injected field, fixed at construction.
     */
    private final Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionDetailPresenterProvider;
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> explorerPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

    public TorrenixTransactionDetailActivity_MembersInjector(Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionDetailPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> explorerPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        this.transactionDetailPresenterProvider = transactionDetailPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.explorerPresenterProvider = explorerPresenterProvider;
        this.bannerPresenterProvider = bannerPresenterProvider;
    }

    /**
     * Sets only the banner field and leaves the others untouched; the other static inject methods
     * follow the same pattern for their field.
     */
    public static void injectBannerPresenter(TorrenixTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        instance.bannerPresenter = bannerPresenterProvider.get();
    }

    public static void injectBasePresenter(TorrenixTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.basePresenter = basePresenterProvider.get();
    }

    public static void injectTransactionDetailPresenter(TorrenixTransactionDetailActivity instance, Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionDetailPresenterProvider) {
        instance.transactionDetailPresenter = transactionDetailPresenterProvider.get();
    }

    public static MembersInjector<TorrenixTransactionDetailActivity> create(Provider<TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView>> transactionDetailPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> explorerPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        return new TorrenixTransactionDetailActivity_MembersInjector(transactionDetailPresenterProvider, basePresenterProvider, explorerPresenterProvider, bannerPresenterProvider);
    }

    /**
     * A null activity is rejected with NullPointerException before any provider is touched. Each
     * call reads every provider once, so injecting again reassigns all four fields.
     */
    @Override
    public void injectMembers(TorrenixTransactionDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.transactionDetailPresenter = transactionDetailPresenterProvider.get();
            instance.basePresenter = basePresenterProvider.get();
            instance.explorerPresenter = explorerPresenterProvider.get();
            instance.bannerPresenter = bannerPresenterProvider.get();
        }
    }

    public static void injectExplorerPresenter(TorrenixTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> explorerPresenterProvider) {
        instance.explorerPresenter = explorerPresenterProvider.get();
    }
}
