/*
 * Dagger members injector for EvmAssetsFragment. It fills the base class's presenter through
 * WalletFragment_MembersInjector and then fills presenter8, taking each from its own Provider at
 * injection time.
 */
package com.melnetix.module.main.ui.fragment.evm;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class EvmAssetsFragmentInjector implements MembersInjector<EvmAssetsFragment> {
    /**
     * Supplies the presenter that the WalletFragment base class uses.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider;
    private final Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenterProvider;

    public EvmAssetsFragmentInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider, Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenterProvider) {
        this.baseInjectorProvider = baseInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EvmAssetsFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider, Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenterProvider) {
        return new EvmAssetsFragmentInjector(baseInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EvmAssetsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base field is set first, then the subclass's. Each comes from a Provider.get()
            // call, so whether instances are shared depends on the provider's scope.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseInjectorProvider);
            instance.presenter8 = this.presenterProvider.get();
        }
    }

    /**
     * Sets only presenter8 and leaves the base presenter untouched.
     */
    public static void injectPresenter(EvmAssetsFragment instance, Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenterProvider) {
        instance.presenter8 = presenterProvider.get();
    }
}
