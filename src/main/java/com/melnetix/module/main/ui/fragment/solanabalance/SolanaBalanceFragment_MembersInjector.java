/*
 * Fills the fragment's injected presenter fields from Dagger providers. injectMembers first sets
 * the inherited presenter through WalletFragment_MembersInjector, then takes a value from each of
 * the other three providers. Each static inject helper sets one field from a given provider. Both
 * the constructor and create take the inherited presenter's provider first, ahead of the
 * fragment's own.
 */
package com.melnetix.module.main.ui.fragment.solanabalance;

import com.melnetix.module.main.ui.activity.assets.AssetsPresenter;
import com.melnetix.module.main.ui.activity.assets.SearchTokenContract;
import com.melnetix.module.main.ui.activity.assets.TokenListContract;
import com.melnetix.module.main.ui.activity.assets.TokenListPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaBalanceFragment_MembersInjector implements MembersInjector<SolanaBalanceFragment> {
    private final Provider<SolanaBalancePresenter<SolanaBalanceContract.View>> presenterProvider;
    /**
     * Supplies the presenter field that WalletFragment declares; it is handed to
     * WalletFragment_MembersInjector rather than assigned here.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseMembersInjector;


    private final Provider<AssetsPresenter<SearchTokenContract.View2>> assetsPresenterProvider;

    private final Provider<TokenListPresenter<TokenListContract.View>> tokenListPresenterProvider;

    /**
     * The first provider feeds the inherited presenter and the second feeds presenter45, and their
     * differing type arguments stop callers from swapping them.
     */
    public SolanaBalanceFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> provider, Provider<SolanaBalancePresenter<SolanaBalanceContract.View>> provider2,
                                                 Provider<AssetsPresenter<SearchTokenContract.View2>> assetsPresenterProvider,
                                                 Provider<TokenListPresenter<TokenListContract.View>> tokenListPresenterProvider) {
        this.baseMembersInjector = provider;
        this.presenterProvider = provider2;
        this.assetsPresenterProvider = assetsPresenterProvider;
        this.tokenListPresenterProvider = tokenListPresenterProvider;
    }

    public static MembersInjector<SolanaBalanceFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> provider, Provider<SolanaBalancePresenter<SolanaBalanceContract.View>> provider2, Provider<AssetsPresenter<SearchTokenContract.View2>> assetsPresenterProvider, Provider<TokenListPresenter<TokenListContract.View>> tokenListPresenterProvider) {
        return new SolanaBalanceFragment_MembersInjector(provider, provider2, assetsPresenterProvider, tokenListPresenterProvider);
    }

    /**
     * Sets presenter45 only, calling get once; injectMembers assigns the field directly instead of
     * going through this helper.
     */
    public static void injectPresenter(SolanaBalanceFragment baseFragment, Provider<SolanaBalancePresenter<SolanaBalanceContract.View>> provider) {
        baseFragment.presenter45 = provider.get();
    }

    public static void injectAssetsPresenter(SolanaBalanceFragment baseFragment, Provider<AssetsPresenter<SearchTokenContract.View2>> provider) {
        baseFragment.assetsPresenter = provider.get();
    }

    public static void injectTokenListPresenter(SolanaBalanceFragment fragment, Provider<TokenListPresenter<TokenListContract.View>> provider) {
        fragment.tokenListPresenter = provider.get();
    }


    @Override
    public void injectMembers(SolanaBalanceFragment baseFragment) {
        // A null fragment fails with NullPointerException before any provider is called.
        if (baseFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is set first, so the superclass presenter is in place before the
        // subclass fields.
        WalletFragment_MembersInjector.injectPresenter(baseFragment, this.baseMembersInjector);
        // Whether get returns a new or a shared instance depends on how the provider is scoped.
        baseFragment.presenter45 = this.presenterProvider.get();
        baseFragment.assetsPresenter = assetsPresenterProvider.get();
        baseFragment.tokenListPresenter = tokenListPresenterProvider.get();
    }
}
