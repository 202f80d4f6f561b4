/*
 * Fills a BosFragment's injected fields from two providers. injectMembers first sets the base
 * WalletFragment presenter through WalletFragment_MembersInjector, then sets presenter29. The
 * static injectPresenter sets only presenter29. Each injection takes a fresh get() from the
 * provider.
 */
package com.melnetix.module.main.ui.fragment.bos;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class BosFragmentMembersInjector implements MembersInjector<BosFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> walletHelperProvider;
    private final Provider<BosPresenterImpl<BosContract.BosView>> presenterProvider;

    public BosFragmentMembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> walletHelperProvider,
            Provider<BosPresenterImpl<BosContract.BosView>> presenterProvider) {
        this.walletHelperProvider = walletHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BosFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> walletHelperProvider,
            Provider<BosPresenterImpl<BosContract.BosView>> presenterProvider) {
        return new BosFragmentMembersInjector(walletHelperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BosFragment instance) {
        // A null target is rejected with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(instance, walletHelperProvider);
        instance.presenter29 = presenterProvider.get();
    }

    public static void injectPresenter(
            BosFragment instance,
            Provider<BosPresenterImpl<BosContract.BosView>> presenterProvider) {
        instance.presenter29 = presenterProvider.get();
    }
}
