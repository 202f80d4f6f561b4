package com.melnetix.module.main.ui.activity.simplewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;

public final class SimpleWalletLoginActivity_MembersInjector implements MembersInjector<SimpleWalletLoginActivity> {
  private final Provider<SimpleLoginPresenter<SimpleWalletContract2.SimpleLoginView>> loginPresenterProvider;

  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> eosLoginPresenterProvider;

  private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> soltaRixLoginPresenterProvider;

  public SimpleWalletLoginActivity_MembersInjector(
      Provider<SimpleLoginPresenter<SimpleWalletContract2.SimpleLoginView>> loginPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> eosLoginPresenterProvider,
      Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> soltaRixLoginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert eosLoginPresenterProvider != null;
    this.eosLoginPresenterProvider = eosLoginPresenterProvider;
    assert soltaRixLoginPresenterProvider != null;
    this.soltaRixLoginPresenterProvider = soltaRixLoginPresenterProvider;
  }

  public static MembersInjector<SimpleWalletLoginActivity> create(
      Provider<SimpleLoginPresenter<SimpleWalletContract2.SimpleLoginView>> loginPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> eosLoginPresenterProvider,
      Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> soltaRixLoginPresenterProvider) {
    return new SimpleWalletLoginActivity_MembersInjector(loginPresenterProvider, eosLoginPresenterProvider, soltaRixLoginPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleWalletLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = loginPresenterProvider.get();
    instance.eosLoginPresenter = eosLoginPresenterProvider.get();
    instance.soltaRixLoginPresenter = soltaRixLoginPresenterProvider.get();
  }

  public static void injectLoginPresenter(SimpleWalletLoginActivity instance, Provider<SimpleLoginPresenter<SimpleWalletContract2.SimpleLoginView>> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectEosLoginPresenter(SimpleWalletLoginActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> eosLoginPresenterProvider) {
    instance.eosLoginPresenter = eosLoginPresenterProvider.get();
  }

  public static void injectSoltaRixLoginPresenter(SimpleWalletLoginActivity instance, Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> soltaRixLoginPresenterProvider) {
    instance.soltaRixLoginPresenter = soltaRixLoginPresenterProvider.get();
  }
}
