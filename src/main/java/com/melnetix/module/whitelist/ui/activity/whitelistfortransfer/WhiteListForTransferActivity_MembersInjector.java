/*
 * Puts a presenter from a provider into the activity's presenter field, either through
 * injectMembers on an instance or through the static injectPresenter.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteListForTransferActivity_MembersInjector implements MembersInjector<WhiteListForTransferActivity> {
  /**
   * Each injection calls get, so the provider's scope decides whether the presenter is new or
   * shared.
   */
  private final Provider<WhiteListForTransferPresenter<WhiteListForTransferContract.View2>> presenterProvider;

  public WhiteListForTransferActivity_MembersInjector(Provider<WhiteListForTransferPresenter<WhiteListForTransferContract.View2>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WhiteListForTransferActivity> create(Provider<WhiteListForTransferPresenter<WhiteListForTransferContract.View2>> presenterProvider) {  
      return new WhiteListForTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WhiteListForTransferActivity instance) {  
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check.
   */
  public static void injectPresenter(WhiteListForTransferActivity instance, Provider<WhiteListForTransferPresenter<WhiteListForTransferContract.View2>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
