/*
 * Dagger member injection for QuareNiaExchangeHistoryActivity: it sets the activity's single
 * presenter field from one provider, either through injectMembers or through the static
 * injectPresenter.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import com.melnetix.module.main.ui.fragment.bnb.britenix.QuareNiaContract;
import com.melnetix.module.main.ui.fragment.bnb.britenix.QuareNiaExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one presenter field of QuareNiaExchangeHistoryActivity from its provider.
 */
public final class QuareNiaExchangeHistoryActivityMembersInjector implements MembersInjector<QuareNiaExchangeHistoryActivity> {
    /**
     * This is the QuareNiaExchangePresenter imported from the bnb.britenix package, typed with
     * QuareNiaContract.View2. It is not the class of the same name in this package.
     */
    private final Provider<QuareNiaExchangePresenter<QuareNiaContract.View2>> presenterProvider;
    public QuareNiaExchangeHistoryActivityMembersInjector(Provider<QuareNiaExchangePresenter<QuareNiaContract.View2>> provider) {
        this.presenterProvider = provider;
        }
public static MembersInjector<QuareNiaExchangeHistoryActivity> create(Provider<QuareNiaExchangePresenter<QuareNiaContract.View2>> provider) {
        return new QuareNiaExchangeHistoryActivityMembersInjector(provider);
        }
@Override // dagger.MembersInjector
public void injectMembers(QuareNiaExchangeHistoryActivity quareNiaExchangeHistoryActivity) {
        // A null activity is rejected before the provider is called.
        if (quareNiaExchangeHistoryActivity == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        quareNiaExchangeHistoryActivity.presenter = this.presenterProvider.get();
        }

public static void injectPresenter(QuareNiaExchangeHistoryActivity quareNiaExchangeHistoryActivity, Provider<QuareNiaExchangePresenter<QuareNiaContract.View2>> provider) {
        quareNiaExchangeHistoryActivity.presenter = provider.get();
        }
        }
