/*
 * Fills the activity's two @Inject fields from Dagger providers. injectMembers stores the
 * modelProvider result in instance.presenter and the presenterProvider result in
 * instance.modelProvider. The static helpers do the same one field at a time.
 */
package com.melnetix.module.nas.ui.activity.assets;

import app.mvp.TextPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasAssetDetailActivity_MembersInjector implements MembersInjector<NasAssetDetailActivity> {
    private final Provider<NasAssetsPresenter<NasAssetDetailContract.View2>> modelProvider;
    private final Provider<TextPresenter<BaseView>> presenterProvider;

    public NasAssetDetailActivity_MembersInjector(Provider<NasAssetsPresenter<NasAssetDetailContract.View2>> modelProvider,
                                                  Provider<TextPresenter<BaseView>> presenterProvider) {
        this.modelProvider = modelProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NasAssetDetailActivity instance) {
        // Rejects a null activity before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = modelProvider.get();
        instance.modelProvider = presenterProvider.get();
    }

    /**
     * Factory that keeps both providers for later injectMembers calls.
     */
    public static MembersInjector<NasAssetDetailActivity> create(
            Provider<NasAssetsPresenter<NasAssetDetailContract.View2>> modelProvider,
            Provider<TextPresenter<BaseView>> presenterProvider) {
        return new NasAssetDetailActivity_MembersInjector(modelProvider, presenterProvider);
    }

    /**
     * Calls get on the passed provider each time, so the field receives whatever that provider
     * returns at that moment.
     */
    public static void injectPresenter(NasAssetDetailActivity instance, Provider<NasAssetsPresenter<NasAssetDetailContract.View2>> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectModelProvider(NasAssetDetailActivity instance, Provider<TextPresenter<BaseView>> modelProvider) {
        instance.modelProvider = modelProvider.get();
    }
}
