/*
 * Injects an AccountLogHistoryActivity. injectMembers rejects null, fills the base-class presenter
 * through AccountActivityMembersInjector, and then sets presenter5 from its provider. The static
 * injectPresenter sets only presenter5 and leaves the base presenter untouched.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLogHistoryActivity_MembersInjector implements MembersInjector<AccountLogHistoryActivity> {
  private final Provider<AccountPresenter<AccountContract.View2>> activityComponentProvider;

  private final Provider<AccountLogHistoryPresenterImpl<AccountLogHistoryContract.AccountLogHistoryView>> presenterProvider;

  public AccountLogHistoryActivity_MembersInjector(Provider<AccountPresenter<AccountContract.View2>> activityComponentProvider, Provider<AccountLogHistoryPresenterImpl<AccountLogHistoryContract.AccountLogHistoryView>> presenterProvider) {
    this.activityComponentProvider = activityComponentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountLogHistoryActivity> create(Provider<AccountPresenter<AccountContract.View2>> activityComponentProvider, Provider<AccountLogHistoryPresenterImpl<AccountLogHistoryContract.AccountLogHistoryView>> presenterProvider) {
    return new AccountLogHistoryActivity_MembersInjector(activityComponentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountLogHistoryActivity instance) {
    if (instance == null) {
      // Fails fast with a clear message rather than failing later on a field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, then the subclass field.
    AccountActivityMembersInjector.injectPresenter(instance, activityComponentProvider);
    instance.presenter5 = presenterProvider.get();
  }

  public static void injectPresenter(AccountLogHistoryActivity instance, Provider<AccountLogHistoryPresenterImpl<AccountLogHistoryContract.AccountLogHistoryView>> presenterProvider) {
    instance.presenter5 = presenterProvider.get();
  }
}
