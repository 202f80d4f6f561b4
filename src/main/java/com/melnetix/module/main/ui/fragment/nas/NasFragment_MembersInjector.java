/*
 * Dagger member injector for NasFragment that sets the inherited WalletFragment presenter through
 * WalletFragment_MembersInjector and then the fragment's own nasPresenter, each from its own
 * Provider. injectMembers rejects a null fragment, and the static injectPresenter sets only
 * nasPresenter.
 */
package com.melnetix.module.main.ui.fragment.nas;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasFragment_MembersInjector implements MembersInjector<NasFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;
    /**
     * Supplies the NasPresenter that is assigned to nasPresenter.
     */
    private final Provider<NasPresenter<NasContract.View>> baseViewProvider;

    public NasFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
            Provider<NasPresenter<NasContract.View>> baseViewProvider) {
        this.presenterProvider = presenterProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static MembersInjector<NasFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
            Provider<NasPresenter<NasContract.View>> baseViewProvider) {
        return new NasFragment_MembersInjector(presenterProvider, baseViewProvider);
    }

    @Override
    public void injectMembers(NasFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass field is filled before this class's own field.
        WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.nasPresenter = baseViewProvider.get();
    }

    public static void injectPresenter(NasFragment instance,
                                       Provider<NasPresenter<NasContract.View>> baseViewProvider) {
        instance.nasPresenter = baseViewProvider.get();
    }
}
