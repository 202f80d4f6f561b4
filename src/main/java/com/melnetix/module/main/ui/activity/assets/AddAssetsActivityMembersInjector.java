/*
 * Dagger members injector that fills AddAssetsActivity's two presenter fields from providers: a
 * token list presenter and an assets presenter. injectMembers sets both fields in one call, while
 * the static helpers each set a single field on an instance they are given.
 */
package com.melnetix.module.main.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssetsActivityMembersInjector implements MembersInjector<AddAssetsActivity> {
  private final Provider<TokenListPresenter<TokenListContract.View>> presenterProvider;

  private final Provider<AssetsPresenter<SearchTokenContract.View2>> tokenAccountPresenterProvider;

  public AddAssetsActivityMembersInjector(
      Provider<TokenListPresenter<TokenListContract.View>> presenterProvider,
      Provider<AssetsPresenter<SearchTokenContract.View2>> tokenAccountPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.tokenAccountPresenterProvider = tokenAccountPresenterProvider;
  }

  @Override
  public void injectMembers(AddAssetsActivity instance) {
    // A null target is rejected with an exception before any provider is called, so no presenter
    // is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a fresh or a shared
    // presenter depends on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.tokenAccountPresenter = tokenAccountPresenterProvider.get();
  }

  public static MembersInjector<AddAssetsActivity> create(
      Provider<TokenListPresenter<TokenListContract.View>> presenterProvider,
      Provider<AssetsPresenter<SearchTokenContract.View2>> tokenAccountPresenterProvider) {
    return new AddAssetsActivityMembersInjector(presenterProvider, tokenAccountPresenterProvider);
  }

  /**
   * Assigns only presenter and leaves tokenAccountPresenter as it was.
   */
  public static void injectPresenter(AddAssetsActivity instance, Provider<TokenListPresenter<TokenListContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTokenAccountPresenter(AddAssetsActivity instance, Provider<AssetsPresenter<SearchTokenContract.View2>> tokenAccountPresenterProvider) {
    instance.tokenAccountPresenter = tokenAccountPresenterProvider.get();
  }
}
