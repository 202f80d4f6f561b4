/*
 * Fills an AccountInfoActivity's injected fields from two providers: the inherited presenter
 * through AccountActivityMembersInjector, then presenter2. create and the constructor only store
 * the providers, and each injectMembers call asks them for values, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.melnetix.module.account.ui.activity;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<AccountPresenter<AccountContract.View2>> activityPresenterProvider;

  private final Provider<AccountInfoPresenter<AccountInfoContract.View2>> presenterProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<AccountPresenter<AccountContract.View2>> activityPresenterProvider,
      Provider<AccountInfoPresenter<AccountInfoContract.View2>> presenterProvider) {
    this.activityPresenterProvider = activityPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<AccountPresenter<AccountContract.View2>> activityPresenterProvider,
      Provider<AccountInfoPresenter<AccountInfoContract.View2>> presenterProvider) {
    return new AccountInfoActivity_MembersInjector(activityPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // A null activity fails at once with a NullPointerException rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the base class's own injector.
    AccountActivityMembersInjector.injectPresenter(instance, activityPresenterProvider);
    instance.presenter2 = presenterProvider.get();
  }

  /**
   * Sets presenter2 alone and leaves the inherited presenter untouched.
   */
  public static void injectPresenter(
      AccountInfoActivity instance,
      Provider<AccountInfoPresenter<AccountInfoContract.View2>> presenterProvider) {
    instance.presenter2 = presenterProvider.get();
  }
}
