/*
 * Sets the identity presenter and status presenter fields of an IdentityManagerActivity from two
 * providers. injectMembers does both after rejecting a null activity. The static helpers do one
 * field each with no null check. The status presenter is typed to the plain BaseView rather than a
 * screen-specific view.
 */
package com.melnetix.module.main.ui.activity.identity;

import app.mvp.IdentityStatusPresenter;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityManagerActivity_MembersInjector
    implements MembersInjector<IdentityManagerActivity> {
  private final Provider<IdentityPresenter<IdentityManagerContract.IdentityContractView>> identityPresenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> statusPresenterProvider;

  public IdentityManagerActivity_MembersInjector(
      Provider<IdentityPresenter<IdentityManagerContract.IdentityContractView>> identityPresenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> statusPresenterProvider) {
    this.identityPresenterProvider = identityPresenterProvider;
    this.statusPresenterProvider = statusPresenterProvider;
  }

  @Override
  public void injectMembers(IdentityManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is identity presenter, then status presenter. Each call to injectMembers asks both
    // providers again.
    instance.identityPresenter = identityPresenterProvider.get();
    instance.statusPresenter = statusPresenterProvider.get();
  }

  public static MembersInjector<IdentityManagerActivity> create(
      Provider<IdentityPresenter<IdentityManagerContract.IdentityContractView>>
              identityPresenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> statusPresenterProvider) {
    return new IdentityManagerActivity_MembersInjector(
        identityPresenterProvider, statusPresenterProvider);
  }

  public static void injectIdentityPresenter(
      IdentityManagerActivity instance,
      Provider<IdentityPresenter<IdentityManagerContract.IdentityContractView>>
              identityPresenterProvider) {
    instance.identityPresenter = identityPresenterProvider.get();
  }

  /**
   * Calls the status provider once per invocation and overwrites any earlier value in the field.
   */
  public static void injectStatusPresenter(
      IdentityManagerActivity instance,
      Provider<IdentityStatusPresenter<BaseView>> statusPresenterProvider) {
    instance.statusPresenter = statusPresenterProvider.get();
  }
}
