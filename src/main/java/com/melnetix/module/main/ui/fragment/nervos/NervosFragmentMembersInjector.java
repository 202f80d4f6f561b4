/*
 * Members injector for the Nervos fragment. It fills the inherited wallet presenter through the
 * base fragment's injector, then fills the fragment's own presenter35 field, each from its
 * provider.
 */
package com.melnetix.module.main.ui.fragment.nervos;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class NervosFragmentMembersInjector implements MembersInjector<NervosFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
            androidInjectorProvider;

    private final Provider<NervosPresenter<NervosContract.View2>> presenterProvider;

    public NervosFragmentMembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> androidInjectorProvider,
            Provider<NervosPresenter<NervosContract.View2>> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NervosFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> androidInjectorProvider,
            Provider<NervosPresenter<NervosContract.View2>> presenterProvider) {
        return new NervosFragmentMembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(NervosFragment instance) {
        // A null fragment is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is injected before presenter35. Both values come from a get() on the
        // matching provider at injection time.
        WalletFragment_MembersInjector.injectPresenter(instance, androidInjectorProvider);
        instance.presenter35 = presenterProvider.get();
    }

    /**
     * Sets only presenter35 and leaves the inherited presenter as it is.
     */
    public static void injectPresenter(
            NervosFragment instance,
            Provider<NervosPresenter<NervosContract.View2>> presenterProvider) {
        instance.presenter35 = presenterProvider.get();
    }
}
