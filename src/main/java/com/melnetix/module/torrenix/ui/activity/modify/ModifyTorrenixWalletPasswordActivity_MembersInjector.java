/*
 * Fills the activity's presenter field from a Provider, so each injection takes whatever instance
 * the provider hands out. The component calls injectMembers through the MembersInjector interface;
 * create builds the injector from the provider.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyTorrenixWalletPasswordActivity_MembersInjector implements MembersInjector<ModifyTorrenixWalletPasswordActivity> {
    private final Provider<ModifyTorrenixWalletPasswordPresenter<ModifyTorrenixWalletPasswordContract.View2>> presenterProvider;

    public ModifyTorrenixWalletPasswordActivity_MembersInjector(Provider<ModifyTorrenixWalletPasswordPresenter<ModifyTorrenixWalletPasswordContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ModifyTorrenixWalletPasswordActivity instance) {
        // Fails fast with a clear message rather than letting the field assignment throw.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<ModifyTorrenixWalletPasswordActivity> create(Provider<ModifyTorrenixWalletPasswordPresenter<ModifyTorrenixWalletPasswordContract.View2>> presenterProvider) {
        return new ModifyTorrenixWalletPasswordActivity_MembersInjector(presenterProvider);
    }

    /**
     * Static form that assigns the field directly, with no null check on the instance.
     */
    public static void injectPresenter(ModifyTorrenixWalletPasswordActivity instance, Provider<ModifyTorrenixWalletPasswordPresenter<ModifyTorrenixWalletPasswordContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
