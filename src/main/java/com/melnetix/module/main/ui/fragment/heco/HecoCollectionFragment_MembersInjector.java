/*
 * Sets HecoCollectionFragment's injected presenter field from a provider, either for a whole
 * instance through injectMembers or through the static injectPresenter helper.
 */
package com.melnetix.module.main.ui.fragment.heco;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoCollectionFragment_MembersInjector implements MembersInjector<HecoCollectionFragment> {

    private final Provider<HecoPresenter<HecoCollectionContract.View2>> presenterProvider;

    public HecoCollectionFragment_MembersInjector(
            Provider<HecoPresenter<HecoCollectionContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HecoCollectionFragment> create(
            Provider<HecoPresenter<HecoCollectionContract.View2>> presenterProvider) {
        return new HecoCollectionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HecoCollectionFragment instance) {
        // A null instance is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this helper does no null check on instance.
     */
    public static void injectPresenter(HecoCollectionFragment instance,
                                       Provider<HecoPresenter<HecoCollectionContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
