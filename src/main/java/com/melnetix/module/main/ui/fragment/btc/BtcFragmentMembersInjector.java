/*
 * Fills BtcFragment's injected fields: the parent's presenter through
 * WalletFragment_MembersInjector, then btcPresenter from its own provider. Each injectMembers call
 * asks both providers again, so whether instances are shared depends on how those providers were
 * built.
 */
package com.melnetix.module.main.ui.fragment.btc;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class BtcFragmentMembersInjector implements MembersInjector<BtcFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;
    private final Provider<BtcPresenter<BtcContract.BtcView>> btcPresenterProvider;

    public BtcFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider, Provider<BtcPresenter<BtcContract.BtcView>> btcPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.btcPresenterProvider = btcPresenterProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static MembersInjector<BtcFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider, Provider<BtcPresenter<BtcContract.BtcView>> btcPresenterProvider) {
        return new BtcFragmentMembersInjector(presenterProvider, btcPresenterProvider);
    }

    @Override
    public void injectMembers(BtcFragment instance) {
        // A null target fails at once with a NullPointerException, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WalletFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
            instance.btcPresenter = this.btcPresenterProvider.get();
        }
    }

    /**
     * Sets only btcPresenter and leaves the parent's presenter field as it is.
     */
    public static void injectPresenter(BtcFragment instance, Provider<BtcPresenter<BtcContract.BtcView>> btcPresenterProvider) {
        instance.btcPresenter = btcPresenterProvider.get();
    }
}
