/*
 * Dagger members injector for QuareNiaFragment. injectMembers fills the inherited WalletFragment
 * presenter from baseViewProvider and then sets presenter37 from presenterProvider. create builds
 * the injector, and the static injectPresenter sets only presenter37.
 */
package com.melnetix.module.main.ui.fragment.quarenia;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class QuareNiaFragmentInjector implements MembersInjector<QuareNiaFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
            baseViewProvider;

    private final Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenterProvider;

    public QuareNiaFragmentInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseViewProvider,
            Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenterProvider) {
        this.baseViewProvider = baseViewProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QuareNiaFragment instance) {
        // A null instance is rejected with an explicit NullPointerException before any provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, through WalletFragment_MembersInjector, and
        // presenter37 second, receiving whatever presenterProvider.get() returns on this call.
        WalletFragment_MembersInjector.injectPresenter(instance, baseViewProvider);
        instance.presenter37 = presenterProvider.get();
    }

    public static MembersInjector<QuareNiaFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseViewProvider,
            Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenterProvider) {
        return new QuareNiaFragmentInjector(baseViewProvider, presenterProvider);
    }

    /**
     * Sets only presenter37 and leaves the base-class presenter untouched.
     */
    public static void injectPresenter(
            QuareNiaFragment instance, Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenterProvider) {
        instance.presenter37 = presenterProvider.get();
    }
}
