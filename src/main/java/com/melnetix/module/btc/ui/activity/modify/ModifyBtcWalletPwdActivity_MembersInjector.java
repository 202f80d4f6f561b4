/*
 * Sets the presenter field of a ModifyBtcWalletPwdActivity from a provider. This is done either by
 * injectMembers, which checks for null first, or by the static injectPresenter helper. Each call
 * asks the provider again, so whether the same presenter is returned depends on that provider.
 */
package com.melnetix.module.btc.ui.activity.modify;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyBtcWalletPwdActivity_MembersInjector implements MembersInjector<ModifyBtcWalletPwdActivity> {
    private final Provider<ModifyBtcWalletPwdPresenter<ModifyBtcWalletPwdContract.View2>> presenterProvider;

    public ModifyBtcWalletPwdActivity_MembersInjector(Provider<ModifyBtcWalletPwdPresenter<ModifyBtcWalletPwdContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyBtcWalletPwdActivity> create(Provider<ModifyBtcWalletPwdPresenter<ModifyBtcWalletPwdContract.View2>> presenterProvider) {
        return new ModifyBtcWalletPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyBtcWalletPwdActivity instance) {
        // A null activity raises NullPointerException before the provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * The static helper writes the field directly, so a null instance fails on the assignment.
     */
    public static void injectPresenter(ModifyBtcWalletPwdActivity instance, Provider<ModifyBtcWalletPwdPresenter<ModifyBtcWalletPwdContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
