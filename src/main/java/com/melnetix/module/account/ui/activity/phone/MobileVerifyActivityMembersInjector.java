/*
 * Fills the presenter fields of a MobileVerifyActivity from four providers. injectMembers rejects
 * a null activity and hands the account presenter to
 * AccountActivityMembersInjector.injectPresenter. It then assigns one value from each of the other
 * three providers to its field. The two static helpers each set a single field and can be called
 * on their own. The providers are fixed at construction, so every injection draws from the same
 * four sources.
 */
package com.melnetix.module.account.ui.activity.phone;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;
import com.melnetix.module.account.ui.activity.RegisterContract;
import com.melnetix.module.account.ui.activity.RegisterPresenter;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.account.ui.activity.phone.base.PhoneSmsCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerifyActivityMembersInjector implements MembersInjector<MobileVerifyActivity> {
  /**
   * This provider is not read here; it is passed to AccountActivityMembersInjector.
   */
  private final Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider;

  private final Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider;

  /**
   * Its value is stored in verifyPresenter, while contractPresenterProvider's value goes to
   * orderPresenter.
   */
  private final Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider;

  private final Provider<MobileVerifyPresenter<MobileVerifyContract.View2>> contractPresenterProvider;

  public MobileVerifyActivityMembersInjector(
      Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider, 
      Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider, 
      Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider, 
      Provider<MobileVerifyPresenter<MobileVerifyContract.View2>> contractPresenterProvider) {
    this.accountPresenterProvider = accountPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.contractPresenterProvider = contractPresenterProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<MobileVerifyActivity> create(
      Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider, 
      Provider<PhoneSmsCodePresenter<MobileContract.View2>> presenterProvider, 
      Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider, 
      Provider<MobileVerifyPresenter<MobileVerifyContract.View2>> contractPresenterProvider) {
    return new MobileVerifyActivityMembersInjector(
        accountPresenterProvider, presenterProvider, activityPresenterProvider, contractPresenterProvider);
  }

  @Override
  public void injectMembers(MobileVerifyActivity instance) {
    // Fails before any provider is asked for a value, so a null activity never causes a presenter
    // to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account presenter is set first through the shared helper, and the three activity-level
    // fields follow; each provider's get() is called once per injection.
    AccountActivityMembersInjector.injectPresenter(instance, accountPresenterProvider);
    instance.mGenerateSmsCodePresenter = presenterProvider.get();
    instance.verifyPresenter = activityPresenterProvider.get();
    instance.orderPresenter = contractPresenterProvider.get();
  }

  /**
   * Sets only verifyPresenter and leaves the other presenter fields as they are.
   */
  public static void injectPresenter(MobileVerifyActivity instance,
      Provider<RegisterPresenter<RegisterContract.View2>> presenterProvider) {
    instance.verifyPresenter = presenterProvider.get();
  }

  public static void injectContractPresenter(MobileVerifyActivity instance,
      Provider<MobileVerifyPresenter<MobileVerifyContract.View2>> presenterProvider) {
    instance.orderPresenter = presenterProvider.get();
  }
}
