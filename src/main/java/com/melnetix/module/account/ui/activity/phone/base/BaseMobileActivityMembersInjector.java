/*
 * Fills the injected fields of a BaseMobileActivity: first the parent's presenter through
 * AccountActivityMembersInjector, then mGenerateSmsCodePresenter from its own provider.
 */
package com.melnetix.module.account.ui.activity.phone.base;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMobileActivityMembersInjector implements MembersInjector<BaseMobileActivity> {
  private final Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider;

  private final Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider;

  public BaseMobileActivityMembersInjector(
      Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider,
      Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider) {
    this.accountPresenterProvider = accountPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the two providers in a new injector.
   */
  public static MembersInjector<BaseMobileActivity> create(
      Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider,
      Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider) {
    return new BaseMobileActivityMembersInjector(accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMobileActivity instance) {
    // A null target throws NullPointerException at once instead of failing later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AccountActivityMembersInjector.injectPresenter(instance, accountPresenterProvider);
    // A value is taken from the provider on each call, so whether presenters are shared depends on
    // that provider.
    instance.mGenerateSmsCodePresenter = presenterProvider.get();
  }
}
