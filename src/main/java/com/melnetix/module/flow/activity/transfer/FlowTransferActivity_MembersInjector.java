/*
 * Writes a FlowTransferPresenter from a Dagger provider into a FlowTransferActivity's presenter
 * field. create wraps the provider, and injectMembers pulls one value per call after rejecting a
 * null activity. injectPresenter does the same assignment for a caller-supplied provider, without
 * the null check.
 */
package com.melnetix.module.flow.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowTransferActivity_MembersInjector implements MembersInjector<FlowTransferActivity> {
  private final Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> presenterProvider;

  public FlowTransferActivity_MembersInjector(
      Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlowTransferActivity> create(
      Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> presenterProvider) {
    return new FlowTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlowTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new presenter
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FlowTransferActivity instance, Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
