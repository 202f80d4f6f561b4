/*
 * Injects a WalletPresenter bound to BaseView into a NoWalletActivity's presenter field.
 * injectMembers throws NullPointerException for a null activity. The static injectPresenter makes
 * the same assignment without that check, using a provider the caller passes in.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoWalletActivityMembersInjector implements MembersInjector<NoWalletActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public NoWalletActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoWalletActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new NoWalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider read per injection, so injecting the same activity twice replaces its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NoWalletActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
