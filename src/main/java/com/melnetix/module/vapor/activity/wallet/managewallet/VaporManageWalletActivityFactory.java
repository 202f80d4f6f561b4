/*
 * Dagger members injector for VaporManageWalletActivity. It holds one provider per injected field
 * and fills mPresenter and mWalletManager with a fresh get() from each provider when injectMembers
 * runs. The static inject methods set a single field from its provider.
 */
package com.melnetix.module.vapor.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

public final class VaporManageWalletActivityFactory implements MembersInjector<VaporManageWalletActivity> {

    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> walletManagerProvider;

    public VaporManageWalletActivityFactory(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider,
                                            Provider<IdentityStatusPresenter<BaseView>> walletManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.walletManagerProvider = walletManagerProvider;
    }

    /**
     * Sets only mWalletManager and leaves mPresenter as it is.
     */
    public static void injectWalletManager(VaporManageWalletActivity vaporManageWalletActivity, Provider<IdentityStatusPresenter<BaseView>> walletManagerProvider) {
        vaporManageWalletActivity.mWalletManager = walletManagerProvider.get();
    }

    public static MembersInjector<VaporManageWalletActivity> create(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> walletManagerProvider) {
        return new VaporManageWalletActivityFactory(presenterProvider, walletManagerProvider);
    }


    @Override
    public void injectMembers(VaporManageWalletActivity instance) {
        // A null activity is rejected before either provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
            instance.mWalletManager = walletManagerProvider.get();
        }
    }

    public static void injectPresenter(VaporManageWalletActivity instance, Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
