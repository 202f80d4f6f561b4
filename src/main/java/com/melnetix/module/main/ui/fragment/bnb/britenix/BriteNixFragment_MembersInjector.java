/*
 * Injects BriteNixFragment through Dagger. injectMembers pulls a value from each provider and
 * writes it straight into the fragment's fields, while the static helpers set one field at a time.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter and helper fields directly, so both fields must stay non-private in
 * BriteNixFragment.
 */
public final class BriteNixFragment_MembersInjector implements MembersInjector<BriteNixFragment> {

    private final Provider<BriteNixPresenter<BriteNixContract.View2>> presenterProvider;
    /**
     * The AnalyticsPresenter from this provider is stored in the fragment's depthPresenter field.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider;

    public BriteNixFragment_MembersInjector(Provider<BriteNixPresenter<BriteNixContract.View2>> presenterProvider,
                                               Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<BriteNixFragment> create(Provider<BriteNixPresenter<BriteNixContract.View2>> presenterProvider,
                                                             Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
        return new BriteNixFragment_MembersInjector(presenterProvider, helperProvider);
    }

    @Override
    public void injectMembers(BriteNixFragment instance) {
        // A null fragment fails fast with NullPointerException before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // presenter is assigned before depthPresenter. Each call takes whatever the providers
            // return, which is a new object or a shared one depending on their scope.
            instance.presenter = presenterProvider.get();
            instance.depthPresenter = helperProvider.get();
        }
    }

    /**
     * The static helpers skip the null check, so a null instance throws when the field is written.
     */
    public static void injectPresenter(BriteNixFragment instance, Provider<BriteNixPresenter<BriteNixContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectHelper(BriteNixFragment instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
        instance.depthPresenter = helperProvider.get();
    }
}
