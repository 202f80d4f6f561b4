/*
 * Fills both presenter fields of a SecretFragment: the one inherited from WalletFragment and its
 * own SecretPresenter field. injectMembers hands the inherited field to
 * WalletFragment_MembersInjector and then sets the subclass field. The static injectPresenter sets
 * only the subclass field.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class SecretFragment_MembersInjector implements MembersInjector<SecretFragment> {
    /**
     * Supplies the presenter for the WalletFragment part of the fragment.
     */
    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider;
    private final Provider<SecretPresenter<SecretContract.ViewContract>> presenterProvider;

    public SecretFragment_MembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider, Provider<SecretPresenter<SecretContract.ViewContract>> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SecretFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider, Provider<SecretPresenter<SecretContract.ViewContract>> presenterProvider) {
        return new SecretFragment_MembersInjector(basePresenterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SecretFragment instance) {
        // A null target throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base class field is filled before the subclass field, so both presenters are set
            // once this method returns.
            WalletFragment_MembersInjector.injectPresenter(instance, this.basePresenterProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only the SecretPresenter field and leaves the inherited presenter untouched.
     */
    public static void injectPresenter(SecretFragment instance, Provider<SecretPresenter<SecretContract.ViewContract>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
