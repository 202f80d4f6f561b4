package com.melnetix.module.main.ui.activity.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.wallet.core.main.presenter.SplashContract;
import app.wallet.core.main.presenter.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter<SplashContract.View>> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity instance, Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
