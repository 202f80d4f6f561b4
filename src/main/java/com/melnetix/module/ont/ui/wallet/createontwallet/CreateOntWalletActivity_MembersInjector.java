/*
 * Dagger members injector for the create wallet screen that fills its two presenter fields from
 * providers. injectMembers sets both fields in one pass, and each static method fills one field.
 * Every injection makes a new get call, so the providers' scopes decide whether presenters are
 * shared.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateOntWalletActivity_MembersInjector implements MembersInjector<CreateOntWalletActivity> {
    private final Provider<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;
    
    /**
     * Stores both providers and does not call them yet.
     */
    public CreateOntWalletActivity_MembersInjector(Provider<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }
    
    /**
     * Fills createWalletPresenter alone from the given provider.
     */
    public static void injectPresenter(CreateOntWalletActivity instance, Provider<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>> presenterProvider) {
        instance.createWalletPresenter= presenterProvider.get();
    }
    
    /**
     * Static entry point that returns a new injector holding the two providers.
     */
    public static MembersInjector<CreateOntWalletActivity> create(Provider<CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        return new CreateOntWalletActivity_MembersInjector(presenterProvider, walletPresenterProvider);
    }
    
    @Override
    public void injectMembers(CreateOntWalletActivity instance) {
        // A null activity fails with this message before either provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // createWalletPresenter is assigned before walletPresenter, and each comes from one get call.
    instance.createWalletPresenter = presenterProvider.get();
    instance.walletPresenter = walletPresenterProvider.get();
    }
    
    /**
     * Fills walletPresenter alone from the given provider.
     */
    public static void injectWalletPresenter(CreateOntWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        instance.walletPresenter= walletPresenterProvider.get();
    }
    
}
