/*
 * Fills TrxEnergyActivity's presenter field from a provider. injectMembers checks the target for
 * null and then assigns a presenter from presenterProvider. The static injectPresenter does the
 * same assignment for callers that already hold a provider.
 */
package com.melnetix.module.trx.ui.activity.resource.energy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxEnergyActivity_MembersInjector implements MembersInjector<TrxEnergyActivity> {
  private final Provider<EnergyPresenter<EnergyContract.View2>> presenterProvider;

  public TrxEnergyActivity_MembersInjector(
      Provider<EnergyPresenter<EnergyContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrxEnergyActivity> create(
      Provider<EnergyPresenter<EnergyContract.View2>> presenterProvider) {
    return new TrxEnergyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrxEnergyActivity instance) {
    // A null activity fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but with no null check on the instance.
   */
  public static void injectPresenter(TrxEnergyActivity instance,
      Provider<EnergyPresenter<EnergyContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
