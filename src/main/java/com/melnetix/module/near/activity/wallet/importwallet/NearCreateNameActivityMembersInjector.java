/*
 * Dagger members injector that fills the presenter field of NearCreateNameActivity from a provider
 * of the create-wallet presenter typed to CreateNearWalletContract.View2.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletContract;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider is fixed at construction, and each injection calls get() on it once.
 */
public final class NearCreateNameActivityMembersInjector implements MembersInjector<NearCreateNameActivity> {

    private final Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> nearCreateWalletPresenterProvider;

    public NearCreateNameActivityMembersInjector(Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> nearCreateWalletPresenterProvider) {
        this.nearCreateWalletPresenterProvider = nearCreateWalletPresenterProvider;
    }

    @Override
    public void injectMembers(NearCreateNameActivity instance) {
        // A null target fails at once with a NullPointerException instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.presenter = this.nearCreateWalletPresenterProvider.get();
        }
    }

    public static MembersInjector<NearCreateNameActivity> create(
            Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> nearCreateWalletPresenterProvider) {

        return new NearCreateNameActivityMembersInjector(
                nearCreateWalletPresenterProvider
        );
    }

    /**
     * Static variant for callers that hold a provider but no injector instance; it also calls
     * get() once per call.
     */
    public static void injectProvider(NearCreateNameActivity instance, Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenter) {
        instance.presenter = presenter.get();
    }
}
