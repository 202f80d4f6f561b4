/*
 * Dagger members injector for HarmonyFragment. It fills the WalletFragment base presenter through
 * the base injector, then sets presenter18 from its own provider.
 */
package com.melnetix.module.main.ui.fragment.harmony;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class HarmonyFragmentMembersInjector implements MembersInjector<HarmonyFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider;
    private final Provider<HarmonyPresenterImpl<HarmonyContract.HarmonyView>> presenterProvider;

    public HarmonyFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider, Provider<HarmonyPresenterImpl<HarmonyContract.HarmonyView>> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HarmonyFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> injectorProvider, Provider<HarmonyPresenterImpl<HarmonyContract.HarmonyView>> presenterProvider) {
        return new HarmonyFragmentMembersInjector(injectorProvider, presenterProvider);
    }

    /**
     * A null fragment raises NullPointerException. Otherwise the base class field is injected
     * before the subclass field, each read from its own provider.
     */
    @Override
    public void injectMembers(HarmonyFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WalletFragment_MembersInjector.injectPresenter(instance, this.injectorProvider);
            instance.presenter18 = this.presenterProvider.get();
        }
    }

    /**
     * Static helper that sets only presenter18 and leaves the base class field untouched.
     */
    public static void injectPresenter(HarmonyFragment instance, Provider<HarmonyPresenterImpl<HarmonyContract.HarmonyView>> presenterProvider) {
        instance.presenter18 = presenterProvider.get();
    }
}
