/*
 * Dagger members injector for DalritorFragment that holds the two providers it was created with.
 * The static injectPresenter sets only presenter13 and leaves the inherited WalletFragment
 * presenter untouched, unlike injectMembers.
 */
package com.melnetix.module.main.ui.fragment.dalritor;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

/**
 * Fills DalritorFragment's injected fields: the shared WalletFragment presenter first, then
 * presenter13.
 */
public final class DalritorFragmentMembersInjector implements MembersInjector<DalritorFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector;
    private final Provider<DalritorPresenter<DalritorContract.View2>> presenterProvider;

    public DalritorFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
                                           Provider<DalritorPresenter<DalritorContract.View2>> presenterProvider) {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DalritorFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
                                                           Provider<DalritorPresenter<DalritorContract.View2>> presenterProvider) {
        return new DalritorFragmentMembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(DalritorFragment instance) {
        // A null fragment fails with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WalletFragment_MembersInjector.injectPresenter(instance, baseInjector);
            // The provider's get is called on every injection; whether that gives a fresh
            // presenter depends on how the provider is bound.
            instance.presenter13 = presenterProvider.get();
        }
    }

    public static void injectPresenter(DalritorFragment instance, Provider<DalritorPresenter<DalritorContract.View2>> presenterProvider) {
        instance.presenter13 = presenterProvider.get();
    }
}
