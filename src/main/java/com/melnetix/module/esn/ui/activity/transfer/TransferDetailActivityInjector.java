/*
 * Dagger members injector for EsnTransationDetailActivity that holds four providers. injectMembers
 * pulls one value from each and writes it to a field: the explorers presenter goes to
 * transactionPresenter, the WalletPresenter to accountPresenter, the AnalyticsPresenter to
 * bannerPresenter and the BannerPresenter to explorerPresenter. The four static inject methods
 * each perform one of those same assignments alone, using the same provider-to-field pairing.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

public final class TransferDetailActivityInjector implements MembersInjector<EsnTransationDetailActivity> {
    /**
     * Provider fields are final and set only in the constructor.
     */
    private final Provider<GetChainExplorersPresenter<GetChainExplorersContract.View2>> detailPresenterProvider;
    private final Provider<WalletPresenter<BaseView>>                                   basePresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>         serviceProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>>                  statusProvider;

    public TransferDetailActivityInjector(Provider<GetChainExplorersPresenter<GetChainExplorersContract.View2>> detailPresenterProvider,
                                          Provider<WalletPresenter<BaseView>> basePresenterProvider,
                                          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider,
                                          Provider<BannerPresenter<BannerContract.BannerView>> statusProvider) {
        this.detailPresenterProvider = detailPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.serviceProvider = serviceProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * Factory called by the component; it stores the providers, and nothing is fetched until
     * injectMembers runs.
     */
    public static MembersInjector<EsnTransationDetailActivity> create(Provider<GetChainExplorersPresenter<GetChainExplorersContract.View2>> detailPresenterProvider,
                                                                      Provider<WalletPresenter<BaseView>> basePresenterProvider,
                                                                      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider,
                                                                      Provider<BannerPresenter<BannerContract.BannerView>> statusProvider) {
        return new TransferDetailActivityInjector(detailPresenterProvider, basePresenterProvider, serviceProvider, statusProvider);
    }

    @Override
    public void injectMembers(EsnTransationDetailActivity instance) {
        // A null instance fails at once with a message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether two activities share a presenter depends
        // on the provider's scope.
        instance.transactionPresenter = detailPresenterProvider.get();
        instance.accountPresenter = basePresenterProvider.get();
        instance.bannerPresenter = serviceProvider.get();
        instance.explorerPresenter = statusProvider.get();
    }

    /**
     * Sets only transactionPresenter and leaves the other three fields untouched.
     */
    public static void injectDetailPresenter(EsnTransationDetailActivity instance, Provider<GetChainExplorersPresenter<GetChainExplorersContract.View2>> detailPresenterProvider) {
        instance.transactionPresenter = detailPresenterProvider.get();
    }

    public static void injectBasePresenter(EsnTransationDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.accountPresenter = basePresenterProvider.get();
    }

    /**
     * Writes the AnalyticsPresenter from serviceProvider into bannerPresenter, matching
     * injectMembers.
     */
    public static void injectDetailService(EsnTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
        instance.bannerPresenter = serviceProvider.get();
    }

    /**
     * Writes the BannerPresenter from statusProvider into explorerPresenter, matching
     * injectMembers.
     */
    public static void injectStatus(EsnTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> statusProvider) {
        instance.explorerPresenter = statusProvider.get();
    }
}
