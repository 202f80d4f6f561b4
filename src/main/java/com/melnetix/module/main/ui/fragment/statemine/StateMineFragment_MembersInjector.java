/*
 * Dagger members injector for StateMineFragment. It fills the presenter field inherited from
 * WalletFragment through that class's injector, then sets stateMinePresenter from its own
 * provider. create wraps the constructor, and injectPresenter sets only stateMinePresenter.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class StateMineFragment_MembersInjector implements MembersInjector<StateMineFragment> {
    /**
     * Provides the presenter for the WalletFragment base class, not for this class.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseMembersInjector;
    private final Provider<StateMinePresenter<StateMineContract.View2>> presenterProvider;

    public StateMineFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseMembersInjector, Provider<StateMinePresenter<StateMineContract.View2>> presenterProvider) {
        this.baseMembersInjector = baseMembersInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StateMineFragment instance) {
        // A null fragment is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before this class's own field.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseMembersInjector);
            instance.stateMinePresenter = presenterProvider.get();
        }
    }

    public static MembersInjector<StateMineFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseMembersInjector, Provider<StateMinePresenter<StateMineContract.View2>> presenterProvider) {
        return new StateMineFragment_MembersInjector(baseMembersInjector, presenterProvider);
    }

    /**
     * Sets only stateMinePresenter and leaves the base-class presenter untouched.
     */
    public static void injectPresenter(StateMineFragment instance, Provider<StateMinePresenter<StateMineContract.View2>> presenterProvider) {
        instance.stateMinePresenter = presenterProvider.get();
    }
}
