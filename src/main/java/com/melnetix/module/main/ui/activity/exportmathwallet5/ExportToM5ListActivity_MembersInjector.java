/*
 * Injects the activity's presenter field. It holds a presenter provider and, on each injection,
 * assigns whatever that provider returns.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExportToM5ListActivity_MembersInjector implements MembersInjector<ExportToM5ListActivity> {
    private final Provider<ExportToM5Presenter<ExportToM5Contract.View2>> presenterProvider;

    public ExportToM5ListActivity_MembersInjector(Provider<ExportToM5Presenter<ExportToM5Contract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExportToM5ListActivity> create(Provider<ExportToM5Presenter<ExportToM5Contract.View2>> presenterProvider) {
        return new ExportToM5ListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExportToM5ListActivity instance) {
        // A null activity fails here with a NullPointerException instead of later, at its first
        // use.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static variant that assigns the presenter without the null check.
     */
    public static void injectPresenter(ExportToM5ListActivity instance, Provider<ExportToM5Presenter<ExportToM5Contract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
