package com.melnetix.module.main.ui.fragment.quarenia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuareNiaFragment_MembersInjector implements MembersInjector<QuareNiaFragment> {
  private final Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenter37Provider;

  public QuareNiaFragment_MembersInjector(
      Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenter37Provider) {
    assert presenter37Provider != null;
    this.presenter37Provider = presenter37Provider;
  }

  public static MembersInjector<QuareNiaFragment> create(
      Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenter37Provider) {
    return new QuareNiaFragment_MembersInjector(presenter37Provider);
  }

  @Override
  public void injectMembers(QuareNiaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter37 = presenter37Provider.get();
  }

  public static void injectPresenter37(QuareNiaFragment instance, Provider<QuareNiaBalancePresenter<QuareNiaContract.View2>> presenter37Provider) {
    instance.presenter37 = presenter37Provider.get();
  }
}
