/*
 * Fills a PelvofenFragment's injected fields from Dagger providers. The presenter declared by
 * WalletFragment is set through that class's own injector, and then presenter24 is set. The static
 * injectPresenter sets presenter24 alone.
 */
package com.melnetix.module.main.ui.fragment.pelvofen;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class PelvofenFragment_MembersInjector implements MembersInjector<PelvofenFragment> {
    /**
     * Supplies the WalletFragment-level presenter, which is handed on to
     * WalletFragment_MembersInjector.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider;
    /**
     * Supplies the value assigned to the fragment's presenter24 field.
     */
    private final Provider<PelvofenPresenter<PelvofenContract.View2>> presenterProvider;

    public PelvofenFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
            Provider<PelvofenPresenter<PelvofenContract.View2>> presenterProvider) {
        this.baseInjectorProvider = baseInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PelvofenFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
            Provider<PelvofenPresenter<PelvofenContract.View2>> presenterProvider) {
        return new PelvofenFragment_MembersInjector(baseInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PelvofenFragment instance) {
        // A null fragment fails with a NullPointerException before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before this class's field, and each call asks both
        // providers again for their values.
        WalletFragment_MembersInjector.injectPresenter(instance, baseInjectorProvider);
        instance.presenter24 = presenterProvider.get();
    }

    /**
     * Sets only presenter24, with no null check and without touching the base-class field.
     */
    public static void injectPresenter(
            PelvofenFragment instance, Provider<PelvofenPresenter<PelvofenContract.View2>> presenterProvider) {
        instance.presenter24 = presenterProvider.get();
    }
}
