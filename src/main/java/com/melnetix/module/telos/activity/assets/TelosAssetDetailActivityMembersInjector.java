/*
 * Dagger members injector for TelosAssetDetailActivity. It holds one provider per presenter, and
 * injectMembers pulls a presenter from each and stores it into the activity's assetPresenter,
 * signPresenter and refundPresenter fields. The static inject methods each set one field from a
 * given provider. create is the entry point that wraps the three providers.
 */
package com.melnetix.module.telos.activity.assets;

import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosAssetDetailActivityMembersInjector implements MembersInjector<TelosAssetDetailActivity> {
    /**
     * Supplies assetPresenter. The other two providers supply signPresenter and refundPresenter,
     * despite their market and resources names.
     */
    private final Provider<TelosAssetDetailPresenter<TelosAssetDetailContract.View2>> presenterProvider;
    private final Provider<EosTransferPresenter2<TelosTransferContract.View2>> marketPresenterProvider;
    private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> resourcesPresenterProvider;

    public TelosAssetDetailActivityMembersInjector(Provider<TelosAssetDetailPresenter<TelosAssetDetailContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> marketPresenterProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> resourcesPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.marketPresenterProvider = marketPresenterProvider;
        this.resourcesPresenterProvider = resourcesPresenterProvider;
    }

    /**
     * Assigns only refundPresenter, calling get once on the provider. The other two fields are
     * left as they are.
     */
    public static void injectResourcesPresenter(TelosAssetDetailActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> resourcesPresenterProvider) {
        instance.refundPresenter = resourcesPresenterProvider.get();
    }

    /**
     * Assigns only signPresenter, taking it from the provider named for market presenters.
     */
    public static void injectMarketPresenter(TelosAssetDetailActivity instance, Provider<EosTransferPresenter2<TelosTransferContract.View2>> marketPresenterProvider) {
        instance.signPresenter = marketPresenterProvider.get();
    }

    public static MembersInjector<TelosAssetDetailActivity> create(Provider<TelosAssetDetailPresenter<TelosAssetDetailContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> marketPresenterProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> resourcesPresenterProvider) {
        return new TelosAssetDetailActivityMembersInjector(presenterProvider, marketPresenterProvider, resourcesPresenterProvider);
    }

    @Override
    public void injectMembers(TelosAssetDetailActivity instance) {
        // Null is rejected up front, so no provider is asked for an instance when there is nowhere
        // to put it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get call may return a fresh or a shared presenter, depending on how the
            // provider is scoped. The three fields are filled in this fixed order.
            instance.assetPresenter = presenterProvider.get();
            instance.signPresenter = marketPresenterProvider.get();
            instance.refundPresenter = resourcesPresenterProvider.get();
        }
    }

    public static void injectPresenter(TelosAssetDetailActivity instance, Provider<TelosAssetDetailPresenter<TelosAssetDetailContract.View2>> presenterProvider) {
        instance.assetPresenter = presenterProvider.get();
    }
}
