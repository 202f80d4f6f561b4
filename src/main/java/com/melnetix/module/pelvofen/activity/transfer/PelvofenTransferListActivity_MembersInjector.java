/*
 * Dagger members injector that sets PelvofenTransferListActivity.presenter, a WalletPresenter
 * typed to BaseView, from a provider.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PelvofenTransferListActivity.presenter. initInjector calls attachView on it right after
 * injection, so this must run first.
 */
public final class PelvofenTransferListActivity_MembersInjector implements MembersInjector<PelvofenTransferListActivity> {
    /**
     * Asked on every injectMembers call; the provider's scope decides whether that yields a new or
     * a shared presenter.
     */
    private final Provider<WalletPresenter<BaseView>> provider;

    public PelvofenTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PelvofenTransferListActivity> create(Provider<WalletPresenter<BaseView>> provider) {
        return new PelvofenTransferListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PelvofenTransferListActivity instance) {
        // A null activity is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.provider.get();
        }
    }

    /**
     * Static form for callers that hold their own provider; unlike injectMembers it has no
     * explicit null check.
     */
    public static void injectPresenter(PelvofenTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
