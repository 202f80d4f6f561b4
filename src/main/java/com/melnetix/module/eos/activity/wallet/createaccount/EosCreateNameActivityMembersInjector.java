/*
 * Fills the presenter field of EosCreateNameActivity from a Provider, in the same way as the
 * friend-pay injector. injectMembers rejects a null activity with a NullPointerException, while
 * injectPresenter assigns without checking.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosCreateNameActivityMembersInjector implements MembersInjector<EosCreateNameActivity> {

    private final Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider;

    public EosCreateNameActivityMembersInjector(Provider<EosCreateAccountPresenter<CreateAccountContract.View2>>
                                                provider) {
        this.provider = provider;
    }

    public static MembersInjector<EosCreateNameActivity> create(Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider) {
        return new EosCreateNameActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(EosCreateNameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is taken from the provider at each injection, overwriting any earlier
        // value of the field.
        instance.presenter = provider.get();
    }

    /**
     * A null instance here fails on the field access instead of with the explicit message above.
     */
    public static void injectPresenter(EosCreateNameActivity instance, Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider) {
        instance.presenter = provider.get();
    }
}
