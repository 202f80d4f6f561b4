/*
 * Dagger members injector that sets the presenter field of NasCreateWalletSuccessActivity from a
 * provider, with one get() call per injection.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasCreateWalletSuccessActivity_MembersInjector implements MembersInjector<NasCreateWalletSuccessActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public NasCreateWalletSuccessActivity_MembersInjector(
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NasCreateWalletSuccessActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new NasCreateWalletSuccessActivity_MembersInjector(presenterProvider);
    }

    /**
     * Rejects a null activity with a NullPointerException before touching the provider, so the
     * provider is never called in that case.
     */
    @Override
    public void injectMembers(NasCreateWalletSuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static variant that takes the provider directly and assigns the field with no null guard on
     * the instance.
     */
    public static void injectPresenter(NasCreateWalletSuccessActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
