/*
 * Fills a DranovoFragment's injected fields: first the presenter the WalletFragment base class
 * expects, then presenter32, each from its own provider. It shares the fragment's package because
 * presenter32 is package-private.
 */
package com.melnetix.module.main.ui.fragment.p0;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class DranovoFragmentMembersInjector implements MembersInjector<DranovoFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider;
    private final Provider<DranovoPresenter<DranovoContract.View2>> presenterProvider;
    public DranovoFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider, Provider<DranovoPresenter<DranovoContract.View2>> presenterProvider){
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }
    public static MembersInjector<DranovoFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjectorProvider, Provider<DranovoPresenter<DranovoContract.View2>> presenterProvider){
        return new DranovoFragmentMembersInjector(fragmentInjectorProvider, presenterProvider);
    }
    @Override
    public void injectMembers(DranovoFragment instance){
        // Rejects null before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base field first, then presenter32; both providers are queried on every
            // injectMembers call.
            WalletFragment_MembersInjector.injectPresenter(instance, fragmentInjectorProvider);
            instance.presenter32 = presenterProvider.get();
        }
    }

    /**
     * Sets presenter32 alone, leaving the base-class presenter as it was, and does not check the
     * fragment for null.
     */
    public static void injectPresenter(DranovoFragment instance, Provider<DranovoPresenter<DranovoContract.View2>> presenterProvider){
        instance.presenter32 = presenterProvider.get();
    }
}
