/*
 * Dagger members injector for SetLanguageActivity: it keeps a Provider of
 * MessagePresenter<BaseView> and copies one provided instance into the activity's presenter field
 * each time injectMembers runs. create builds an injector from that provider, and injectPresenter
 * performs the same field write statically.
 */
package com.melnetix.module.account.ui.activity.setting;

import app.mvp.MessagePresenter;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLanguageActivity_MembersInjector implements MembersInjector<SetLanguageActivity> {
    private final Provider<MessagePresenter<BaseView>> presenterProvider;

    public SetLanguageActivity_MembersInjector(Provider<MessagePresenter<BaseView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SetLanguageActivity> create(Provider<MessagePresenter<BaseView>> provider) {
        return new SetLanguageActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SetLanguageActivity setLanguageActivity) {
        // The null check comes first, so a null activity throws without the provider being called.
        if (setLanguageActivity != null) {
            setLanguageActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectPresenter(SetLanguageActivity setLanguageActivity, Provider<MessagePresenter<BaseView>> provider) {
        setLanguageActivity.presenter = provider.get();
    }
}
