/*
 * Dagger members injector for VechainFragment that holds the two providers it was created with.
 * The static injectPresenter sets only presenter14 and leaves the inherited WalletFragment
 * presenter untouched, unlike injectMembers.
 */
package com.melnetix.module.main.ui.fragment.vechain;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class VechainFragmentMembersInjector implements MembersInjector<VechainFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector;
    private final Provider<VechainPresenter<VechainContract.View2>> presenterProvider;

    public VechainFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
                                          Provider<VechainPresenter<VechainContract.View2>> presenterProvider) {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VechainFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
                                                          Provider<VechainPresenter<VechainContract.View2>> presenterProvider) {
        return new VechainFragmentMembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(VechainFragment instance) {
        // A null fragment fails with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WalletFragment_MembersInjector.injectPresenter(instance, baseInjector);
            // The provider's get is called on every injection; whether that gives a fresh
            // presenter depends on how the provider is bound.
            instance.presenter14 = presenterProvider.get();
        }
    }

    public static void injectPresenter(VechainFragment instance, Provider<VechainPresenter<VechainContract.View2>> presenterProvider) {
        instance.presenter14 = presenterProvider.get();
    }
}
