/*
 * Dagger members injector for YasFragment. It fills the base-class presenter through
 * WalletFragment_MembersInjector and then sets presenter16 from its own provider. create builds an
 * injector from the two providers. The static injectPresenter sets only presenter16, for callers
 * that fill the base field separately.
 */
package com.melnetix.module.main.ui.fragment.yas;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YasFragment_MembersInjector implements MembersInjector<YasFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector;
    private final Provider<YasPresenter<YasContract.View2>> presenterProvider;

    public YasFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector, Provider<YasPresenter<YasContract.View2>> presenterProvider) {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<YasFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector, Provider<YasPresenter<YasContract.View2>> presenterProvider) {
        return new YasFragment_MembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(YasFragment instance) {
        if (instance == null) {
            // A null target fails at once with NullPointerException instead of leaving a
            // half-filled fragment.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base field is filled first and then this class's field, so one call covers the
            // whole hierarchy.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseInjector);
            instance.presenter16 = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(YasFragment instance, Provider<YasPresenter<YasContract.View2>> presenterProvider) {
        instance.presenter16 = presenterProvider.get();
    }
}
