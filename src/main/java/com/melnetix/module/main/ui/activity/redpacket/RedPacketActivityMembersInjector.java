/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static injectPresenter skips that check. Each call takes a fresh value from
 * provider.get(), so whether activities share a presenter depends on the provider behind it.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivityMembersInjector implements MembersInjector<RedPacketActivity> {
  private final Provider<RedPacketPresenter<RedPacketContract.View2>> presenterProvider;

  public RedPacketActivityMembersInjector(
      Provider<RedPacketPresenter<RedPacketContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPacketActivity> create(
      Provider<RedPacketPresenter<RedPacketContract.View2>> presenterProvider) {
    return new RedPacketActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPacketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which is why presenter must not be private in RedPacketActivity.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RedPacketActivity instance,
      Provider<RedPacketPresenter<RedPacketContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
