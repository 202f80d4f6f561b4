/*
 * Fills an ESN fragment's injected fields for Dagger. injectMembers first runs the parent wallet
 * fragment's injection with the base presenter provider, then sets presenter6 from its own
 * provider. After that one call, both the inherited presenter and the ESN presenter are set.
 */
package com.melnetix.module.main.ui.fragment.esn;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsnFragment_MembersInjector implements MembersInjector<EsnFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
            baseInjector;
    private final Provider<EsnPresenter<Contract2.View2>> presenterProvider;

    public EsnFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
            Provider<EsnPresenter<Contract2.View2>> presenterProvider) {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EsnFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
            Provider<EsnPresenter<Contract2.View2>> presenterProvider) {
        return new EsnFragment_MembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(EsnFragment instance) {
        // Injecting into null is rejected at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(
                instance, baseInjector);
        instance.presenter6 = presenterProvider.get();
    }

    /**
     * Sets only presenter6 and leaves the parent's fields alone; each call asks the provider for a
     * presenter.
     */
    public static void injectPresenter(
            EsnFragment instance,
            Provider<EsnPresenter<Contract2.View2>> presenterProvider) {
        instance.presenter6 = presenterProvider.get();
    }
}
