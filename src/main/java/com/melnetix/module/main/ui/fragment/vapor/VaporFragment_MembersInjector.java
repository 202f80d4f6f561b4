/*
 * Fills VaporFragment's injected fields: first the inherited presenter through WalletFragment's
 * injector, then presenter12 from the Vapor presenter provider.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VaporFragment_MembersInjector
        implements MembersInjector<VaporFragment> {
    /**
     * Provider for the presenter field declared on WalletFragment, handed on to that class's
     * injector.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider;
    private final Provider<VaporPresenter<VaporContract.View2>> presenterProvider;

    public VaporFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider,
                                         Provider<VaporPresenter<VaporContract.View2>> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VaporFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider,
                                                        Provider<VaporPresenter<VaporContract.View2>> presenterProvider) {
        return new VaporFragment_MembersInjector(injectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(VaporFragment instance) {
        // A null fragment fails fast with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field is set first and the subclass field second; each takes a new get()
        // from its provider, so sharing depends on that provider's scope.
        WalletFragment_MembersInjector.injectPresenter(instance, this.injectorProvider);
        instance.presenter12 = this.presenterProvider.get();
    }

    /**
     * Sets presenter12 alone and leaves the inherited presenter untouched.
     */
    public static void injectPresenter(VaporFragment instance,
                                       Provider<VaporPresenter<VaporContract.View2>> presenterProvider) {
        instance.presenter12 = presenterProvider.get();
    }
}
