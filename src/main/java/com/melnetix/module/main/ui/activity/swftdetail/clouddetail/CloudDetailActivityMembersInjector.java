/*
 * Supplies a SwftCloudDetailActivity with its presenter. Both the instance injector and the static
 * helper take a fresh value from the presenter Provider and write it into the activity's presenter
 * field, which must be filled before the activity calls presenter.attachView.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CloudDetailActivityMembersInjector implements MembersInjector<SwftCloudDetailActivity> {

    /**
     * Source of the presenter; each injection calls get() on it once.
     */
    private final Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>>
            provider;

    public CloudDetailActivityMembersInjector(
            Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> provider) {

        this.provider = provider;
    }

    public static MembersInjector<SwftCloudDetailActivity> create(
            Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> provider) {

        return new CloudDetailActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(SwftCloudDetailActivity instance) {

        // A null activity fails here with an explicit message instead of failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static void injectMembers(SwftCloudDetailActivity instance, Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>>
            provider) {

        instance.presenter = provider.get();
    }
}
