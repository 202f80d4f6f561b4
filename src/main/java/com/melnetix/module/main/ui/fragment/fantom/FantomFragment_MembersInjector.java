/*
 * Fills FantomFragment's injected fields from two providers: first the base fragment's presenter
 * through WalletFragment's own injector, then presenter11 from the Fantom presenter provider.
 */
package com.melnetix.module.main.ui.fragment.fantom;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FantomFragment_MembersInjector
        implements MembersInjector<FantomFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider;
    private final Provider<FantomPresenter<FantomContract.View2>> presenterProvider;

    public FantomFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider,
                                          Provider<FantomPresenter<FantomContract.View2>> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FantomFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider,
                                                   Provider<FantomPresenter<FantomContract.View2>> presenterProvider) {
        return new FantomFragment_MembersInjector(injectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FantomFragment instance) {
        // A null fragment is rejected up front, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is set first, then the subclass field; each assignment takes a fresh
        // get() from its provider, so sharing depends on that provider's scope.
        WalletFragment_MembersInjector.injectPresenter(instance, this.injectorProvider);
        instance.presenter11 = this.presenterProvider.get();
    }

    /**
     * Sets only presenter11 and leaves the inherited presenter untouched.
     */
    public static void injectPresenter(FantomFragment instance,
                                       Provider<FantomPresenter<FantomContract.View2>> presenterProvider) {
        instance.presenter11 = presenterProvider.get();
    }
}
