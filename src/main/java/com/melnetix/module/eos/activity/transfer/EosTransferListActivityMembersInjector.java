/*
 * Injects the presenter field of EosTransferListActivity from a Provider of WalletPresenter typed
 * to BaseView, so this list screen gets the general wallet presenter rather than a
 * transfer-specific one. injectMembers throws NullPointerException on a null target before it
 * touches the field; the static injectPresenter skips that check. The provider is asked for a
 * value on every call.
 */
package com.melnetix.module.eos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosTransferListActivityMembersInjector implements MembersInjector<EosTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public EosTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new EosTransferListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EosTransferListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(EosTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
