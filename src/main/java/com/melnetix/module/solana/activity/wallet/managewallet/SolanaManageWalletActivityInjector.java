/*
 * Dagger members injector that fills SolanaManageWalletActivity's two presenter fields from
 * providers. injectMembers sets both fields and rejects a null activity. The static helpers each
 * set one field, and create builds an injector from the two providers.
 */
package com.melnetix.module.solana.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

import dagger.MembersInjector;

public final class SolanaManageWalletActivityInjector implements MembersInjector<SolanaManageWalletActivity> {
    /**
     * Providers are held rather than instances, so each injection asks for its own value.
     */
    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterProvider;

    private final Provider<IdentityStatusPresenter<BaseView>> activityPresenterProvider;

    public SolanaManageWalletActivityInjector(Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterProvider, Provider<IdentityStatusPresenter<BaseView>> activityPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.activityPresenterProvider = activityPresenterProvider;
    }

    @Override
    public void injectMembers(SolanaManageWalletActivity instance) {
        // A null activity fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() again, so whether screens share a presenter depends on
            // the providers' scope.
            instance.walletPresenter = walletPresenterProvider.get();
            instance.activityPresenter = activityPresenterProvider.get();
        }
    }

    public static void injectWalletPresenter(SolanaManageWalletActivity instance,
                                             Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }

    public static void injectActivityPresenter(SolanaManageWalletActivity instance,
                                               Provider<IdentityStatusPresenter<BaseView>> activityPresenterProvider) {
        instance.activityPresenter = activityPresenterProvider.get();
    }

    public static MembersInjector<SolanaManageWalletActivity> create(
            Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterProvider, Provider<IdentityStatusPresenter<BaseView>> activityPresenterProvider) {
        return new SolanaManageWalletActivityInjector(walletPresenterProvider, activityPresenterProvider);
    }
}
