/*
 * Fills the presenter fields of an EmailVerifyActivity from four Dagger providers. The constructor
 * or create captures the providers. injectMembers rejects a null activity and hands the account
 * presenter provider to AccountActivityMembersInjector.injectPresenter for the inherited field. It
 * then pulls one value from each remaining provider into mGenerateEmailCodePresenter,
 * emailVerifyPresenter and orderPresenter. The two static inject methods each set a single one of
 * those fields.
 */
package com.melnetix.module.account.ui.activity.email;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;
import com.melnetix.module.account.ui.activity.RegisterContract;
import com.melnetix.module.account.ui.activity.RegisterPresenter;
import com.melnetix.module.account.ui.activity.email.base.EmailCodePresenter;
import com.melnetix.module.account.ui.activity.email.base.EmailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerifyActivityMembersInjector implements MembersInjector<EmailVerifyActivity> {
  /**
   * Only passed through to the base injector for the inherited presenter field; this class never
   * calls get() on it itself.
   */
  private final Provider<AccountPresenter<AccountContract.View2>> baseInjector;

  private final Provider<EmailCodePresenter<EmailContract.EmailView>> presenterProvider;

  /**
   * Supplies the RegisterPresenter that both injectMembers and injectStatus store in
   * emailVerifyPresenter.
   */
  private final Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider;

  /**
   * Supplies the UpdateEmailPresenter that both injectMembers and injectPresenter store in
   * orderPresenter.
   */
  private final Provider<UpdateEmailPresenter<UpdateEmailContract.View2>> emailPresenterProvider;

  public EmailVerifyActivityMembersInjector(
      Provider<AccountPresenter<AccountContract.View2>> baseInjector,
      Provider<EmailCodePresenter<EmailContract.EmailView>> presenterProvider,
      Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider,
      Provider<UpdateEmailPresenter<UpdateEmailContract.View2>> emailPresenterProvider) {
    this.baseInjector = baseInjector;
    this.presenterProvider = presenterProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.emailPresenterProvider = emailPresenterProvider;
  }

  public static MembersInjector<EmailVerifyActivity> create(
      Provider<AccountPresenter<AccountContract.View2>> baseInjector,
      Provider<EmailCodePresenter<EmailContract.EmailView>> presenterProvider,
      Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider,
      Provider<UpdateEmailPresenter<UpdateEmailContract.View2>> emailPresenterProvider) {
    return new EmailVerifyActivityMembersInjector(baseInjector, presenterProvider, activityPresenterProvider, emailPresenterProvider);
  }

  @Override
  public void injectMembers(EmailVerifyActivity instance) {
    // Fails fast with a descriptive message instead of letting the first field assignment throw a
    // bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then the subclass fields, with one get() per field on
    // each injection.
    AccountActivityMembersInjector.injectPresenter(instance, baseInjector);
    instance.mGenerateEmailCodePresenter = presenterProvider.get();
    instance.emailVerifyPresenter = activityPresenterProvider.get();
    instance.orderPresenter = emailPresenterProvider.get();
  }

  public static void injectStatus(EmailVerifyActivity instance,
      Provider<RegisterPresenter<RegisterContract.View2>> activityPresenterProvider) {
    instance.emailVerifyPresenter = activityPresenterProvider.get();
  }

  public static void injectPresenter(EmailVerifyActivity instance,
      Provider<UpdateEmailPresenter<UpdateEmailContract.View2>> emailPresenterProvider) {
    instance.orderPresenter = emailPresenterProvider.get();
  }
}
