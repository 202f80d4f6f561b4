/*
 * Fills MainActivity's three presenter fields from providers, all at once through injectMembers or
 * one at a time through the static helpers. The provider names differ from the fields they fill:
 * the register presenter goes to mainPresenter, the analytics presenter to logPresenter, and the
 * switch presenter to rootPresenter.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.dapp.RegisterContract;
import app.wallet.dapp.RegisterPresenter;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RegisterPresenter<RegisterContract.RegisterView>> homePresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  private final Provider<SwitchPresenter<SwitchContract.SwitchView>> switchPresenterProvider;

  public MainActivityMembersInjector(
      Provider<RegisterPresenter<RegisterContract.RegisterView>> homePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider,
      Provider<SwitchPresenter<SwitchContract.SwitchView>> switchPresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.switchPresenterProvider = switchPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RegisterPresenter<RegisterContract.RegisterView>> homePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider,
      Provider<SwitchPresenter<SwitchContract.SwitchView>> switchPresenterProvider) {
    // Arguments are positional, in the order register, analytics, switch. Their generic types
    // differ, so a swapped argument fails type checking instead of filling the wrong field.
    return new MainActivityMembersInjector(homePresenterProvider, basePresenterProvider, switchPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any provider is called, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and each provider is called exactly once per
    // injection.
    instance.mainPresenter = homePresenterProvider.get();
    instance.logPresenter = basePresenterProvider.get();
    instance.rootPresenter = switchPresenterProvider.get();
  }

  public static void injectHomePresenter(MainActivity instance,
      Provider<RegisterPresenter<RegisterContract.RegisterView>> homePresenterProvider) {
    // The static helpers skip the null check and each sets only its one field, leaving the other
    // two untouched.
    instance.mainPresenter = homePresenterProvider.get();
  }

  public static void injectBasePresenter(MainActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.logPresenter = basePresenterProvider.get();
  }

  public static void injectSwitchPresenter(MainActivity instance,
      Provider<SwitchPresenter<SwitchContract.SwitchView>> switchPresenterProvider) {
    instance.rootPresenter = switchPresenterProvider.get();
  }
}
