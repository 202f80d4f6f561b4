/*
 * Fills a Terra fragment's injected fields for Dagger. injectMembers first runs the parent wallet
 * fragment's injection with the base presenter provider, then sets presenter7 from its own
 * provider. After that one call, both the inherited presenter and the Terra presenter are set.
 */
package com.melnetix.module.main.ui.fragment.terra;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerraFragment_MembersInjector implements MembersInjector<TerraFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
            baseInjector;
    private final Provider<TerraPresenter<Contract2.View2>> presenterProvider;

    public TerraFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
            Provider<TerraPresenter<Contract2.View2>> presenterProvider) {
        this.baseInjector = baseInjector;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TerraFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjector,
            Provider<TerraPresenter<Contract2.View2>> presenterProvider) {
        return new TerraFragment_MembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(TerraFragment instance) {
        // Injecting into null is rejected at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WalletFragment_MembersInjector.injectPresenter(
                instance, baseInjector);
        instance.presenter7 = presenterProvider.get();
    }

    /**
     * Sets only presenter7 and leaves the parent's fields alone; each call asks the provider for a
     * presenter.
     */
    public static void injectPresenter(
            TerraFragment instance,
            Provider<TerraPresenter<Contract2.View2>> presenterProvider) {
        instance.presenter7 = presenterProvider.get();
    }
}
