/*
 * Fills the fragment's three @Inject presenter fields from providers, either all at once through
 * injectMembers or one at a time through the static helpers. Each field gets whatever its provider
 * returns at that moment, so whether presenters are shared is up to the providers.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.FingerprintVerifyPresenter;
import app.mvp.FingerprintContract;
import app.mvp.HomeNoticePresenter;
import com.melnetix.module.common.base.BaseView;

public final class CloudWalletFragmentMembersInjector implements MembersInjector<CloudWalletFragment> {
    private final Provider<CloudWalletPresenter<CloudWalletContract.View2>> presenterProvider;
    private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> assetPresenterProvider;
    private final Provider<HomeNoticePresenter<BaseView>> basePresenterProvider;

    /**
     * Only keeps the providers; nothing is resolved until injection.
     */
    public CloudWalletFragmentMembersInjector(Provider<CloudWalletPresenter<CloudWalletContract.View2>> presenterProvider, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> assetPresenterProvider, Provider<HomeNoticePresenter<BaseView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.assetPresenterProvider = assetPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<CloudWalletFragment> create(Provider<CloudWalletPresenter<CloudWalletContract.View2>> presenterProvider, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> assetPresenterProvider, Provider<HomeNoticePresenter<BaseView>> basePresenterProvider) {
        return new CloudWalletFragmentMembersInjector(presenterProvider, assetPresenterProvider, basePresenterProvider);
    }

    @Override
    public void injectMembers(CloudWalletFragment instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.assetPresenter = this.assetPresenterProvider.get();
            instance.basePresenter = this.basePresenterProvider.get();
        }
    }

    /**
     * Each static helper sets one field and does no null check, so a null instance fails on the
     * field write.
     */
    public static void injectPresenter(CloudWalletFragment instance, Provider<CloudWalletPresenter<CloudWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAssetPresenter(CloudWalletFragment instance, Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> assetPresenterProvider) {
        instance.assetPresenter = assetPresenterProvider.get();
    }

    public static void injectBasePresenter(CloudWalletFragment instance, Provider<HomeNoticePresenter<BaseView>> basePresenterProvider) {
        instance.basePresenter = basePresenterProvider.get();
    }
}
