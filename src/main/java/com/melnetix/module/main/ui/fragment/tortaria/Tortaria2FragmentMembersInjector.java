/*
 * Dagger members injector for Tortaria2Fragment. It fills the base WalletFragment presenter
 * through the WalletFragment injector, then sets presenter33 from its own provider. Each injection
 * calls get() once on each provider, so whether fragments share a presenter depends on how those
 * providers are bound.
 */
package com.melnetix.module.main.ui.fragment.tortaria;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both the WalletFragment presenter and presenter33 on a Tortaria2Fragment.
 */
public final class Tortaria2FragmentMembersInjector implements MembersInjector<Tortaria2Fragment> {

    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector;
    /**
     * Source of presenter33, the presenter that loads this fragment's token market data.
     */
    private final Provider<Tortaria2Presenter<TortariaContract.View2>> presenterProvider;

    public Tortaria2FragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<Tortaria2Presenter<TortariaContract.View2>> presenterProvider) {
        this.parentInjector = parentInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Tortaria2Fragment instance) {
        // A null instance is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are filled first, then this class's own field.
            WalletFragment_MembersInjector.injectPresenter(instance, parentInjector);
            instance.presenter33 = this.presenterProvider.get();
        }
    }

    public static MembersInjector<Tortaria2Fragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<Tortaria2Presenter<TortariaContract.View2>> presenterProvider) {
        return new Tortaria2FragmentMembersInjector(parentInjector, presenterProvider);
    }

    /**
     * Sets only presenter33 and leaves the WalletFragment presenter as it was.
     */
    public static void injectPresenter(Tortaria2Fragment instance, Provider<Tortaria2Presenter<TortariaContract.View2>> presenterProvider) {
        instance.presenter33 = presenterProvider.get();
    }

}
