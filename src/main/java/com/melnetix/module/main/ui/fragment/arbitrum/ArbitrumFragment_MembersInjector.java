/*
 * Fills the Arbitrum fragment's injected fields from Dagger providers. injectMembers throws on a
 * null target, sets the WalletFragment base presenter through that class's injector, and then sets
 * presenter23. The static injectPresenter sets presenter23 alone and leaves the base field as it
 * is.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

public final class ArbitrumFragment_MembersInjector implements MembersInjector<ArbitrumFragment> {
    /**
     * Supplies the token market presenter that the WalletFragment base class holds.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider;
    /**
     * Supplies the ArbitrumPresenter stored in presenter23.
     */
    private final Provider<ArbitrumPresenter<ArbitrumContract.View2>> presenterProvider;

    public ArbitrumFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider,
            Provider<ArbitrumPresenter<ArbitrumContract.View2>> presenterProvider) {
        this.baseProvider = baseProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ArbitrumFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider,
            Provider<ArbitrumPresenter<ArbitrumContract.View2>> presenterProvider) {
        return new ArbitrumFragment_MembersInjector(baseProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ArbitrumFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field is set first and this class's own field second, so both presenters
        // are in place when this call returns.
        WalletFragment_MembersInjector.injectPresenter(instance, baseProvider);
        instance.presenter23 = presenterProvider.get();
    }

    public static void injectPresenter(ArbitrumFragment instance,
            Provider<ArbitrumPresenter<ArbitrumContract.View2>> presenterProvider) {
        instance.presenter23 = presenterProvider.get();
    }
}
