/*
 * Fills the Kulupu fragment's injected fields. injectMembers throws a NullPointerException for a
 * null target, sets the WalletFragment base presenter through that class's injector, and then sets
 * presenter22. The static injectPresenter sets only presenter22.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

public final class KulupuFragment_MembersInjector implements MembersInjector<KulupuFragment> {
    /**
     * Supplies the token market presenter held by the WalletFragment base class.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider;
    /**
     * Supplies the KulupuPresenter stored in presenter22.
     */
    private final Provider<KulupuPresenter<KulupuContract.View2>> presenterProvider;

    public KulupuFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider,
            Provider<KulupuPresenter<KulupuContract.View2>> presenterProvider) {
        this.baseProvider = baseProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KulupuFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseProvider,
            Provider<KulupuPresenter<KulupuContract.View2>> presenterProvider) {
        return new KulupuFragment_MembersInjector(baseProvider, presenterProvider);
    }

    @Override
    public void injectMembers(KulupuFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both presenters are set within this one call, base class first.
        WalletFragment_MembersInjector.injectPresenter(instance, baseProvider);
        instance.presenter22 = presenterProvider.get();
    }

    public static void injectPresenter(KulupuFragment instance,
            Provider<KulupuPresenter<KulupuContract.View2>> presenterProvider) {
        instance.presenter22 = presenterProvider.get();
    }
}
