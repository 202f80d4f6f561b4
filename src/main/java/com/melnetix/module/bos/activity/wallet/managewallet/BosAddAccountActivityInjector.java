/*
 * Fills the presenter field of BosAddAccountActivity from a provider, either through injectMembers
 * on an instance or through the static injectPresenter helper. The provider is queried once per
 * injection, so each activity gets whatever instance the provider returns at that moment.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosAddAccountActivityInjector
    implements MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity> {
  private final Provider<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>> presenterProvider;

  public BosAddAccountActivityInjector(
      Provider<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BosAddAccountActivity instance) {
    // A null activity fails fast here rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity> create(
      Provider<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>> presenterProvider) {
    return new BosAddAccountActivityInjector(presenterProvider);
  }

  /**
   * Writes only the presenter field and skips the null check, so a null instance throws from the
   * assignment itself.
   */
  public static void injectPresenter(com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity instance,
      Provider<EosAccountPresenter<BosAddAccountContract.BosAddAccountView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
