/*
 * Dagger members injector that fills the presenter field of CreateZilWalletSuccessfulActivity from
 * a provider. injectMembers rejects a null instance with a NullPointerException, while the static
 * injectPresenter assigns the field directly without that check.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateZilWalletSuccessfulActivity_MembersInjector implements MembersInjector<CreateZilWalletSuccessfulActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public CreateZilWalletSuccessfulActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateZilWalletSuccessfulActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() once; whether repeated injections receive the same
            // presenter depends on the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<CreateZilWalletSuccessfulActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new CreateZilWalletSuccessfulActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(CreateZilWalletSuccessfulActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
