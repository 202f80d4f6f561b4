/*
 * Dagger member injector that fills MineFragment's presenter field from a Provider, either through
 * injectMembers, which rejects a null fragment, or through the static injectPresenter helper.
 */
package com.melnetix.module.main.ui.fragment.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MinePresenter<MineContract.View>> presenterProvider;

    public MineFragment_MembersInjector(
            Provider<MinePresenter<MineContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(
            Provider<MinePresenter<MineContract.View>> presenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider, so whether the fragment gets a new presenter
        // or a shared one depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(MineFragment instance,
                                       Provider<MinePresenter<MineContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
