/*
 * Fills the two presenter fields of a FlowConfirmTransferActivity from Dagger providers. The
 * object built by create keeps both providers. Each injectMembers call pulls a value from each
 * provider and writes it into the activity. The static inject methods set one field at a time from
 * a provider passed in. In both paths, the analytics presenter provider feeds the field named
 * transferPresenter, and the transfer presenter provider feeds the field named pluginPresenter.
 */
package com.melnetix.module.flow.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowConfirmTransferActivity_MembersInjector implements MembersInjector<FlowConfirmTransferActivity> {
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

    private final Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> transferPresenterProvider;

    public FlowConfirmTransferActivity_MembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> transferPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.transferPresenterProvider = transferPresenterProvider;
    }

    /**
     * The second argument becomes the constructor's transferPresenterProvider, so its value ends
     * up in the activity's pluginPresenter field.
     */
    public static MembersInjector<FlowConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> pluginPresenterProvider) {
        return new FlowConfirmTransferActivity_MembersInjector(presenterProvider, pluginPresenterProvider);
    }

    @Override
    public void injectMembers(FlowConfirmTransferActivity instance) {
        // A null activity is rejected before either provider is called, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.transferPresenter = presenterProvider.get();
            instance.pluginPresenter = transferPresenterProvider.get();
        }
    }

    public static void injectPresenter(FlowConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider) {
        instance.transferPresenter = transferPresenterProvider.get();
    }

    public static void injectTransferPresenter(FlowConfirmTransferActivity instance, Provider<FlowTransferPresenter<FlowTransferContract.TransferView>> pluginPresenterProvider) {
        instance.pluginPresenter = pluginPresenterProvider.get();
    }
}
