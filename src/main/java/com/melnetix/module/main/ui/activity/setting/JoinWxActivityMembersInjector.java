/*
 * Dagger members injector for JoinWxActivity. It fills the activity's mPresenter field from a
 * provider of WalletPresenter<BaseView>. injectMembers rejects a null activity first, while the
 * static injectPresenter sets the field with no null check.
 */
package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinWxActivityMembersInjector implements MembersInjector<JoinWxActivity> {
  private final Provider<WalletPresenter<BaseView>> providerProvider;

  public JoinWxActivityMembersInjector(Provider<WalletPresenter<BaseView>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<JoinWxActivity> create(Provider<WalletPresenter<BaseView>> providerProvider) {
    return new JoinWxActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(JoinWxActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether two activities share a presenter depends
    // on how the provider was bound, not on this class.
    instance.mPresenter = providerProvider.get();
  }

  public static void injectPresenter(JoinWxActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
