/*
 * Sets NasTransferListActivity's presenter field to a WalletPresenter taken from the given
 * provider. injectMembers does this for a whole instance and refuses null. The static
 * injectPresenter makes the same assignment for a caller that holds its own provider, without the
 * null check.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasTransferListActivityMembersInjector implements MembersInjector<NasTransferListActivity> {
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

    public NasTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> basePresenterProvider) {
      this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public void injectMembers(NasTransferListActivity instance) {
      // Checked before the provider is called, so a null activity never causes a presenter to be
      // created.
      if(instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          instance.presenter = this.basePresenterProvider.get();
      }
    }

    public static MembersInjector<NasTransferListActivity> create(Provider<WalletPresenter<BaseView>> basePresenterProvider) {
      return new NasTransferListActivityMembersInjector(basePresenterProvider);
    }

    public static void injectPresenter(NasTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
