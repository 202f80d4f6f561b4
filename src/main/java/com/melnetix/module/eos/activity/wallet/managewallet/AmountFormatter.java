/*
 * Fills the presenter and payHelper fields of an EosManageAccountActivity from two providers.
 * injectMembers sets both in one call, while the two static helpers each set a single field from a
 * provider given by the caller.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import com.melnetix.module.common.base.BaseView;

public final class AmountFormatter implements MembersInjector<EosManageAccountActivity> {
  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> payHelperProvider;

  public AmountFormatter(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.payHelperProvider = payHelperProvider;
  }

  @Override
  public void injectMembers(EosManageAccountActivity instance) {
    // Checks for null before touching either provider, so a null activity causes no provider
    // lookup at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before payHelper, and each field gets whatever its provider returns
    // at this moment.
    instance.presenter = presenterProvider.get();
    instance.payHelper = payHelperProvider.get();
  }

  public static MembersInjector<EosManageAccountActivity> create(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
    return new AmountFormatter(presenterProvider, payHelperProvider);
  }

  public static void injectPresenter(EosManageAccountActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPayHelper(EosManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
    instance.payHelper = payHelperProvider.get();
  }
}
