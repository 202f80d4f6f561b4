package com.melnetix.module.dalritor.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

/**
 * Sets the four presenters of the transaction detail screen.
 */
public final class DalriTorTransationDetailActivityMembersInjector implements MembersInjector<DalriTorTransationDetailActivity> {
    private final Provider<DalriTorAssetsPresenter<DalriTorTransationDetailContract.View2>> transactionPresenterProvider;

    private final Provider<WalletPresenter<BaseView>> addressPresenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider;

    private final Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider;

    public DalriTorTransationDetailActivityMembersInjector(Provider<DalriTorAssetsPresenter<DalriTorTransationDetailContract.View2>> transactionPresenterProvider,
                                                           Provider<WalletPresenter<BaseView>> addressPresenterProvider,
                                                           Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
                                                           Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider) {
        this.transactionPresenterProvider = transactionPresenterProvider;
        this.addressPresenterProvider = addressPresenterProvider;
        this.bannerPresenterProvider = bannerPresenterProvider;
        this.chainPresenterProvider = chainPresenterProvider;
    }

    public static MembersInjector<DalriTorTransationDetailActivity> create(Provider<DalriTorAssetsPresenter<DalriTorTransationDetailContract.View2>> transactionPresenterProvider,
                                                                         Provider<WalletPresenter<BaseView>> addressPresenterProvider,
                                                                         Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
                                                                         Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider) {
        return new DalriTorTransationDetailActivityMembersInjector(transactionPresenterProvider, addressPresenterProvider,
                bannerPresenterProvider, chainPresenterProvider);
    }

    @Override
    public void injectMembers(DalriTorTransationDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transactionPresenter = transactionPresenterProvider.get();
        instance.addressPresenter = addressPresenterProvider.get();
        instance.bannerPresenter = bannerPresenterProvider.get();
        instance.chainPresenter = chainPresenterProvider.get();
    }
}
