/*
 * Fills IrisFragment's two injected presenters. injectMembers sets the inherited token market
 * presenter through WalletFragment_MembersInjector and then presenter19, while the static helper
 * sets presenter19 alone without a null check.
 */
package com.melnetix.module.main.ui.fragment.iris;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class IrisFragment_MembersInjector implements MembersInjector<IrisFragment> {

    private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;

    /**
     * Supplies the IrisPresenter assigned to presenter19; it is read once per injection.
     */
    private final Provider<IrisPresenter<IrisContract.View2>> presenterFactoryProvider;

    public IrisFragment_MembersInjector(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
            Provider<IrisPresenter<IrisContract.View2>> presenterFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<IrisFragment> create(
            Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
            Provider<IrisPresenter<IrisContract.View2>> presenterFactoryProvider) {
        return new IrisFragment_MembersInjector(presenterProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(IrisFragment instance) {
        // A null instance is rejected before either field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's field is set before the subclass's own presenter.
        WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.presenter19 = presenterFactoryProvider.get();
    }

    public static void injectPresenter19(IrisFragment instance,
                                         Provider<IrisPresenter<IrisContract.View2>> presenterFactoryProvider) {
        instance.presenter19 = presenterFactoryProvider.get();
    }
}
