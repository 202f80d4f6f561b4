/*
 * Fills NearFragment's injected fields: the parent's presenter through
 * WalletFragment_MembersInjector, then nearPresenter from its own provider. Each injectMembers
 * call asks both providers again, so whether instances are shared depends on how those providers
 * were built.
 */
package com.melnetix.module.main.ui.fragment.near;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class NearFragmentMembersInjector implements MembersInjector<NearFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;
    private final Provider<NearPresenter<NearContract.NearView>> nearPresenterProvider;

    public NearFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider, Provider<NearPresenter<NearContract.NearView>> nearPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.nearPresenterProvider = nearPresenterProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static MembersInjector<NearFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider, Provider<NearPresenter<NearContract.NearView>> nearPresenterProvider) {
        return new NearFragmentMembersInjector(presenterProvider, nearPresenterProvider);
    }

    @Override
    public void injectMembers(NearFragment instance) {
        // A null target fails at once with a NullPointerException, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WalletFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
            instance.nearPresenter = this.nearPresenterProvider.get();
        }
    }

    /**
     * Sets only nearPresenter and leaves the parent's presenter field as it is.
     */
    public static void injectPresenter(NearFragment instance, Provider<NearPresenter<NearContract.NearView>> nearPresenterProvider) {
        instance.nearPresenter = nearPresenterProvider.get();
    }
}
