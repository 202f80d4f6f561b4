/*
 * Injects BriteNixHistoryActivity through Dagger by writing the provider's presenter into its
 * presenter field, so that field must be reachable from this package.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter, which is a BriteNixTradePresenter typed on
 * BriteNixContract2.View2.
 */
public final class BriteNixHistoryActivity_MembersInjector implements MembersInjector<BriteNixHistoryActivity> {

    /**
     * Each injection calls get() once, so injecting again may replace the presenter, depending on
     * the provider's scope.
     */
    private final Provider<BriteNixTradePresenter<BriteNixContract2.View2>> presenterProvider;

    public BriteNixHistoryActivity_MembersInjector(Provider<BriteNixTradePresenter<BriteNixContract2.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriteNixHistoryActivity> create(Provider<BriteNixTradePresenter<BriteNixContract2.View2>> presenterProvider) {
        return new BriteNixHistoryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BriteNixHistoryActivity instance) {
        // Fails fast on a null activity before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * There is no null check here, so a null instance throws on the assignment.
     */
    public static void injectPresenter(BriteNixHistoryActivity instance, Provider<BriteNixTradePresenter<BriteNixContract2.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
