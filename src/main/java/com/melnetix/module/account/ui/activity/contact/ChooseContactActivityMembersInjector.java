/*
 * Dagger members injector that fills the two presenter fields of ChooseContactActivity from their
 * providers. injectMembers first hands off to BaseContactActivityMembersInjector, which sets the
 * inherited presenter field. It then assigns the subclass's own mPresenter from the choose-contact
 * provider, so each provider is asked once per injection.
 */
package com.melnetix.module.account.ui.activity.contact;

import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivityMembersInjector;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseContactActivityMembersInjector implements MembersInjector<ChooseContactActivity> {
  /**
   * Supplies the presenter for the inherited field declared in BaseContactActivity.
   */
  private final Provider<BaseContactPresenter<BaseView>> baseContactPresenterProvider;

  /**
   * Supplies the ChooseContactPresenter that is assigned to the activity's own mPresenter field.
   */
  private final Provider<ChooseContactPresenter<ChooseContactContract.ChooseContactView>> chooseContactPresenterProvider;

  public ChooseContactActivityMembersInjector(
      Provider<BaseContactPresenter<BaseView>> baseContactPresenterProvider, Provider<ChooseContactPresenter<ChooseContactContract.ChooseContactView>> chooseContactPresenterProvider) {
    this.baseContactPresenterProvider = baseContactPresenterProvider;
    this.chooseContactPresenterProvider = chooseContactPresenterProvider;
  }

  public static MembersInjector<ChooseContactActivity> create(
      Provider<BaseContactPresenter<BaseView>> baseContactPresenterProvider, Provider<ChooseContactPresenter<ChooseContactContract.ChooseContactView>> chooseContactPresenterProvider) {
    return new ChooseContactActivityMembersInjector(baseContactPresenterProvider, chooseContactPresenterProvider);
}

  @Override
  public void injectMembers(ChooseContactActivity instance) {
    // A null activity fails fast with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the inherited presenter field through the base injector's static helper, then the
    // subclass field.
    BaseContactActivityMembersInjector.injectPresenter(instance, baseContactPresenterProvider);
    instance.mPresenter = chooseContactPresenterProvider.get();
  }

  /**
   * Static helper that sets only mPresenter and leaves the inherited presenter field untouched.
   */
  public static void injectPresenter(ChooseContactActivity instance,
      Provider<ChooseContactPresenter<ChooseContactContract.ChooseContactView>> chooseContactPresenterProvider) {
    instance.mPresenter = chooseContactPresenterProvider.get();
  }
}
