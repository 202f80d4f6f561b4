/*
 * Dagger members injector for DaldalinFragment. It fills the base WalletFragment presenter through
 * the WalletFragment injector, then sets presenter34 from its own provider. Each injection calls
 * get() once on each provider, so whether fragments share a presenter depends on how those
 * providers are bound.
 */
package com.melnetix.module.main.ui.fragment.daldalin;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both the WalletFragment presenter and presenter34 on an DaldalinFragment.
 */
public final class DaldalinFragmentMembersInjector implements MembersInjector<DaldalinFragment> {

    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector;
    /**
     * Source of presenter34, the presenter that loads this fragment's balances.
     */
    private final Provider<DaldalinPresenter<DaldalinContract.View2>> presenterProvider;

    public DaldalinFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<DaldalinPresenter<DaldalinContract.View2>> presenterProvider) {
        this.parentInjector = parentInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DaldalinFragment instance) {
        // A null instance is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are filled first, then this class's own field.
            WalletFragment_MembersInjector.injectPresenter(instance, parentInjector);
            instance.presenter34 = this.presenterProvider.get();
        }
    }

    public static MembersInjector<DaldalinFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector, Provider<DaldalinPresenter<DaldalinContract.View2>> presenterProvider) {
        return new DaldalinFragmentMembersInjector(parentInjector, presenterProvider);
    }

    /**
     * Sets only presenter34 and leaves the WalletFragment presenter as it was.
     */
    public static void injectPresenter(DaldalinFragment instance, Provider<DaldalinPresenter<DaldalinContract.View2>> presenterProvider) {
        instance.presenter34 = presenterProvider.get();
    }

}
