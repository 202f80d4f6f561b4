/*
 * Dagger members injector for TrxAssetsFragment. It fills the base class's presenter through
 * WalletFragment_MembersInjector and then fills presenter9, taking each from its own Provider at
 * injection time.
 */
package com.melnetix.module.main.ui.fragment.trx;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class TrxAssetsFragmentInjector implements MembersInjector<TrxAssetsFragment> {
    /**
     * Supplies the presenter that the WalletFragment base class uses.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider;
    private final Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenterProvider;

    public TrxAssetsFragmentInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider, Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenterProvider) {
        this.baseInjectorProvider = baseInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TrxAssetsFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider, Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenterProvider) {
        return new TrxAssetsFragmentInjector(baseInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TrxAssetsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base field is set first, then the subclass's. Each comes from a Provider.get()
            // call, so whether instances are shared depends on the provider's scope.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseInjectorProvider);
            instance.presenter9 = this.presenterProvider.get();
        }
    }

    /**
     * Sets only presenter9 and leaves the base presenter untouched.
     */
    public static void injectPresenter(TrxAssetsFragment instance, Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenterProvider) {
        instance.presenter9 = presenterProvider.get();
    }
}
