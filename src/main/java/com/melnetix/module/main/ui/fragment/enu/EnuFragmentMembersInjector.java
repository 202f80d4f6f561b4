/*
 * Fills the injected fields of EnuFragment from two providers. The base wallet-fragment presenter
 * is set through WalletFragment_MembersInjector, and then this fragment's own mPresenter is set.
 * Each provider's get() is called once per injection.
 */
package com.melnetix.module.main.ui.fragment.enu;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuFragmentMembersInjector implements MembersInjector<EnuFragment> {
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider;
    private final Provider<EnuPresenter<EnuContract.View>> presenterProvider;

    public EnuFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
                                      Provider<EnuPresenter<EnuContract.View>> presenterProvider) {
        this.baseInjectorProvider = baseInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnuFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> baseInjectorProvider,
                                                      Provider<EnuPresenter<EnuContract.View>> presenterProvider) {
        return new EnuFragmentMembersInjector(baseInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EnuFragment instance) {
        // Injecting into null fails at once with a NullPointerException instead of at first use.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members are filled before the subclass field.
            WalletFragment_MembersInjector.injectPresenter(instance, this.baseInjectorProvider);
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only mPresenter and leaves the base-class presenter as it was.
     */
    public static void injectPresenter(EnuFragment instance, Provider<EnuPresenter<EnuContract.View>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
