/*
 * Sets the injected fields of NeoWalletFragment from two providers. injectMembers first hands the
 * fragment to WalletFragment_MembersInjector for the base class's presenter and then sets
 * presenter30, so base-class fields are filled before this class's own. Each injection calls get()
 * on the providers once, so whether instances are shared depends on how the providers are bound.
 */
package com.melnetix.module.main.ui.fragment.neo;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeoWalletFragment_MembersInjector implements MembersInjector<NeoWalletFragment> {

    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider;
    private final Provider<NeoClaimPresenter<NeoWalletContract.NeoWalletView>> presenterProvider;

    public NeoWalletFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
            Provider<NeoClaimPresenter<NeoWalletContract.NeoWalletView>> presenterProvider) {
        this.baseInjectorProvider = baseInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NeoWalletFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
            Provider<NeoClaimPresenter<NeoWalletContract.NeoWalletView>> presenterProvider) {
        return new NeoWalletFragment_MembersInjector(baseInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(NeoWalletFragment instance) {
        // A null fragment fails at once with a NullPointerException, before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(instance, baseInjectorProvider);
        instance.presenter30 = presenterProvider.get();
    }

    /**
     * Sets only presenter30 and leaves the base-class presenter untouched.
     */
    public static void injectPresenter(
            NeoWalletFragment instance,
            Provider<NeoClaimPresenter<NeoWalletContract.NeoWalletView>> presenterProvider) {
        instance.presenter30 = presenterProvider.get();
    }
}
