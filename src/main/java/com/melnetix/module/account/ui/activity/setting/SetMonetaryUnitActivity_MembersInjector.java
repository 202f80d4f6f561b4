/*
 * Dagger members injector for SetMonetaryUnitActivity, which needs two presenters: a TextPresenter
 * for the presenter field and a BaseCoinPresenterImpl for unitPresenter. injectMembers fills both
 * from their providers, while injectPresenter and injectUnitPresenter each fill one field
 * statically so they can be used separately.
 */
package com.melnetix.module.account.ui.activity.setting;

import app.mvp.TextPresenter;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMonetaryUnitActivity_MembersInjector implements MembersInjector<SetMonetaryUnitActivity> {
    private final Provider<TextPresenter<BaseView>> presenterProvider;
    private final Provider<BaseCoinPresenterImpl<BaseCoinContract.BaseCoinView>> unitPresenterProvider;

    /**
     * Argument order matters: the first provider feeds presenter and the second feeds
     * unitPresenter, and create passes them through in the same order.
     */
    public SetMonetaryUnitActivity_MembersInjector(Provider<TextPresenter<BaseView>> provider, Provider<BaseCoinPresenterImpl<BaseCoinContract.BaseCoinView>> provider2) {
        this.presenterProvider = provider;
        this.unitPresenterProvider = provider2;
    }

    public static void injectUnitPresenter(SetMonetaryUnitActivity setMonetaryUnitActivity, Provider<BaseCoinPresenterImpl<BaseCoinContract.BaseCoinView>> provider) {
        setMonetaryUnitActivity.unitPresenter = provider.get();
    }

    public static MembersInjector<SetMonetaryUnitActivity> create(Provider<TextPresenter<BaseView>> provider, Provider<BaseCoinPresenterImpl<BaseCoinContract.BaseCoinView>> provider2) {
        return new SetMonetaryUnitActivity_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(SetMonetaryUnitActivity setMonetaryUnitActivity) {
        if (setMonetaryUnitActivity != null) {
            // presenter is provided and set before unitPresenter; if the first provider throws,
            // unitPresenter stays unset.
            setMonetaryUnitActivity.presenter = this.presenterProvider.get();
            setMonetaryUnitActivity.unitPresenter = this.unitPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectPresenter(SetMonetaryUnitActivity setMonetaryUnitActivity, Provider<TextPresenter<BaseView>> provider) {
        setMonetaryUnitActivity.presenter = provider.get();
    }
}
