/*
 * Fills a TortariaFragment's injected fields from two providers: first the presenter its
 * WalletFragment base expects, then presenter31. It sits in the fragment's package because
 * presenter31 is package-private.
 */
package com.melnetix.module.main.ui.fragment.p;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class TortariaFragmentMembersInjector implements MembersInjector<TortariaFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider;
    private final Provider<TortariaPresenter<TortariaContract.View2>> presenterProvider;
    public TortariaFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider, Provider<TortariaPresenter<TortariaContract.View2>> presenterProvider){
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }
    public static MembersInjector<TortariaFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider, Provider<TortariaPresenter<TortariaContract.View2>> presenterProvider){
        return new TortariaFragmentMembersInjector(fragmentInjectorProvider, presenterProvider);
    }
    @Override
    public void injectMembers(TortariaFragment instance){
        // Rejects null before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class field first, then this class's field; each injectMembers call asks both
            // providers for a value.
            WalletFragment_MembersInjector.injectPresenter(instance, fragmentInjectorProvider);
            instance.presenter31 = presenterProvider.get();
        }
    }

    /**
     * Sets only presenter31, leaving the base-class presenter untouched, and does no null check on
     * the fragment.
     */
    public static void injectPresenter(TortariaFragment instance, Provider<TortariaPresenter<TortariaContract.View2>> presenterProvider){
        instance.presenter31 = presenterProvider.get();
    }
}
