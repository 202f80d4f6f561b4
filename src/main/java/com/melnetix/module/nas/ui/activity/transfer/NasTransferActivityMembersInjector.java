/*
 * Sets NasTransferActivity's mPresenter from a provider of NasTransferPresenter. This happens
 * either through injectMembers, which refuses a null activity, or through the static
 * injectPresenter for a single assignment.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasTransferActivityMembersInjector implements MembersInjector<NasTransferActivity> {
    private final Provider<NasTransferPresenter<NasTransferContract2.View2>> presenterProvider;

    public NasTransferActivityMembersInjector(Provider<NasTransferPresenter<NasTransferContract2.View2>> presenterProvider) {
      this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NasTransferActivity instance) {
      // Null is refused up front, so the provider is never called for a missing activity.
      if(instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          instance.mPresenter = this.presenterProvider.get();
      }
    }

    public static MembersInjector<NasTransferActivity> create(Provider<NasTransferPresenter<NasTransferContract2.View2>> presenterProvider) {
      return new NasTransferActivityMembersInjector(presenterProvider);
    }

    /**
     * No null check here: a null instance throws when the field is assigned.
     */
    public static void injectPresenter(NasTransferActivity instance, Provider<NasTransferPresenter<NasTransferContract2.View2>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
