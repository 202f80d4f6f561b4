/*
 * Fills the presenter field of a WhiteListActivity from a presenter provider, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.melnetix.module.whitelist.ui.activity.whitelist;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WhiteListActivityMembersInjector implements MembersInjector<WhiteListActivity> {

    private final Provider<WhiteListPresenterImpl<WhiteListContract.WhiteListView>> membersInjectorProvider;

    public WhiteListActivityMembersInjector(Provider<WhiteListPresenterImpl<WhiteListContract.WhiteListView>> p) {
        this.membersInjectorProvider = p;
    }

    public static MembersInjector<WhiteListActivity> create(Provider<WhiteListPresenterImpl<WhiteListContract.WhiteListView>> p) {
        return new WhiteListActivityMembersInjector(p);
    }

    @Override
    public void injectMembers(WhiteListActivity instance) {
        // A null activity is rejected before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = membersInjectorProvider.get();
    }

    /**
     * Unlike injectMembers, this does no null check, so a null instance throws on the field write.
     */
    public static void injectPresenter(WhiteListActivity instance, Provider<WhiteListPresenterImpl<WhiteListContract.WhiteListView>> p) {
        instance.presenter = p.get();
    }
}
