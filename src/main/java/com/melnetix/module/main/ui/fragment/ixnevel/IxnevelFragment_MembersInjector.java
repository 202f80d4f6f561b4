/*
 * Dagger members injector for IxnevelFragment. It fills the base fragment's presenter through
 * WalletFragment_MembersInjector and then presenter21, each from a provider get() call. The static
 * injectPresenter21 sets only presenter21, for callers that inject fields one at a time.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

public final class IxnevelFragment_MembersInjector implements MembersInjector<IxnevelFragment> {
	private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider;

	private final Provider<IxnevelBalancePresenter<IxnevelContract.IxnevelView>> presenterProvider;

	public IxnevelFragment_MembersInjector(
			Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider,
			Provider<IxnevelBalancePresenter<IxnevelContract.IxnevelView>> presenterProvider) {
		this.basePresenterProvider = basePresenterProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(IxnevelFragment instance) {
		// A null fragment is rejected with a NullPointerException before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		WalletFragment_MembersInjector.injectPresenter(instance, basePresenterProvider);
		instance.presenter21 = presenterProvider.get();
	}

	public static MembersInjector<IxnevelFragment> create(
			Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> basePresenterProvider,
			Provider<IxnevelBalancePresenter<IxnevelContract.IxnevelView>> presenterProvider) {
		return new IxnevelFragment_MembersInjector(basePresenterProvider, presenterProvider);
	}

	public static void injectPresenter21(IxnevelFragment instance,
			Provider<IxnevelBalancePresenter<IxnevelContract.IxnevelView>> presenterProvider) {
		instance.presenter21 = presenterProvider.get();
	}
}
