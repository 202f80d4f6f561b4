/*
 * Dagger members injector for TelosFragment. It first injects the fields inherited from
 * WalletFragment through WalletFragment_MembersInjector, using the token-market presenter
 * provider, and then sets presenter48 from its own provider.
 */
package com.melnetix.module.main.ui.fragment.telos;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosFragmentMembersInjector implements MembersInjector<TelosFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector;
    private final Provider<TelosBalancePresenter<TelosBalanceContract.TelosBalanceView>> presenterProvider;

    public TelosFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<TelosBalancePresenter<TelosBalanceContract.TelosBalanceView>> presenterProvider) {
        this.parentInjector = parentInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TelosFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<TelosBalancePresenter<TelosBalanceContract.TelosBalanceView>> presenterProvider) {
        return new TelosFragmentMembersInjector(parentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(TelosFragment instance) {
        // A null fragment fails fast with NullPointerException before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(instance,parentInjector);
        instance.presenter48 = presenterProvider.get();

    }

    /**
     * Static helper that sets only presenter48, leaving inherited fields untouched; it calls
     * presenterProvider.get() once per call.
     */
    public static void injectPresenter(TelosFragment instance, Provider<TelosBalancePresenter<TelosBalanceContract.TelosBalanceView>> presenterProvider) {
        instance.presenter48 = presenterProvider.get();
    }
}
