/*
 * Dagger members injector for FlowFragment. It fills the base-class presenter through
 * WalletFragment_MembersInjector and then sets presenter15 from its own provider. create builds an
 * injector from the two providers. The static injectPresenter sets only presenter15, for callers
 * that fill the base field separately.
 */
package com.melnetix.module.main.ui.fragment.flow;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowFragment_MembersInjector implements MembersInjector<FlowFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector;
    private final Provider<FlowPresenter<FlowContract.View2>> presenterProvider;

    public FlowFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector, Provider<FlowPresenter<FlowContract.View2>> presenterProvider)  {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FlowFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector, Provider<FlowPresenter<FlowContract.View2>> presenterProvider) {
        return new FlowFragment_MembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(FlowFragment instance) {
        // A null target fails at once with NullPointerException instead of leaving a half-filled
        // fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base field is filled first and then this class's field, so one call covers the
            // whole hierarchy.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseInjector);
            instance.presenter15 = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(FlowFragment instance, Provider<FlowPresenter<FlowContract.View2>> presenterProvider) {
        instance.presenter15 = presenterProvider.get();
    }
}
