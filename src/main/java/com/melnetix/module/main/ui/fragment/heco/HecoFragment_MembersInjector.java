/*
 * Fills HecoFragment's two injected presenters: the inherited token market presenter and
 * presenter20 for balances. injectMembers sets both, the inherited one first through
 * WalletFragment_MembersInjector, while the static helper sets presenter20 alone.
 */
package com.melnetix.module.main.ui.fragment.heco;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class HecoFragment_MembersInjector implements MembersInjector<HecoFragment> {

    /**
     * Provider for the presenter field declared in WalletFragment.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;

    private final Provider<HecoBalancePresenter<Erc20Contract.View2>> erc20PresenterProvider;

    public HecoFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
                                        Provider<HecoBalancePresenter<Erc20Contract.View2>> erc20PresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.erc20PresenterProvider = erc20PresenterProvider;
    }

    public static MembersInjector<HecoFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
                                                       Provider<HecoBalancePresenter<Erc20Contract.View2>> erc20PresenterProvider) {
        return new HecoFragment_MembersInjector(presenterProvider, erc20PresenterProvider);
    }

    @Override
    public void injectMembers(HecoFragment instance) {
        if (instance == null) {
            // A null instance is rejected before either field is set.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.presenter20 = erc20PresenterProvider.get();
    }

    /**
     * This sets only presenter20 and does not check instance for null; the inherited field is left
     * as it is.
     */
    public static void injectPresenter20(HecoFragment instance,
                                         Provider<HecoBalancePresenter<Erc20Contract.View2>> erc20PresenterProvider) {
        instance.presenter20 = erc20PresenterProvider.get();
    }
}
