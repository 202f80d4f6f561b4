/*
 * Members injector for the Ont fragment. injectMembers fills the inherited wallet presenter
 * through the base fragment's injector, then presenter36, each from a get() on its provider.
 */
package com.melnetix.module.main.ui.fragment.ont;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class OntFragmentMembersInjector implements MembersInjector<OntFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> androidInjectorProvider;

    private final Provider<OntPresenter<OntContract.View2>> presenterProvider;

    public OntFragmentMembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> androidInjectorProvider,
            Provider<OntPresenter<OntContract.View2>> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Only stores the two providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<OntFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> androidInjectorProvider,
            Provider<OntPresenter<OntContract.View2>> presenterProvider) {
        return new OntFragmentMembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OntFragment instance) {
        // A null fragment fails with NullPointerException before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is set first, then the subclass field.
        WalletFragment_MembersInjector.injectPresenter(instance, androidInjectorProvider);
        instance.presenter36 = presenterProvider.get();
    }

    /**
     * Sets presenter36 alone and leaves the inherited presenter as it is.
     */
    public static void injectPresenter(
            OntFragment instance, Provider<OntPresenter<OntContract.View2>> presenterProvider) {
        instance.presenter36 = presenterProvider.get();
    }
}
