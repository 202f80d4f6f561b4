/*
 * Supplies an EthJoinGuaranteeActivity with two presenters from Dagger providers. injectMembers
 * rejects a null target, then asks each provider once. It stores the join-guarantee presenter in
 * presenter and the EthTransferPresenter in tokenMarketRepository. create wraps the providers in a
 * new injector, and the static helpers set a single field from a given provider.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthJoinGuaranteeActivity_MembersInjector implements MembersInjector<EthJoinGuaranteeActivity> {
    private final Provider<JoinGuaranteePresenter<TransferContract.View2>> presenterProvider;

    /**
     * The EthTransferPresenter from this provider is stored in the activity's
     * tokenMarketRepository field.
     */
    private final Provider<EthTransferPresenter<EthTransferContract.View2>> guaranteePresenterProvider;

    public EthJoinGuaranteeActivity_MembersInjector(Provider<JoinGuaranteePresenter<TransferContract.View2>> presenterProvider, Provider<EthTransferPresenter<EthTransferContract.View2>> guaranteePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.guaranteePresenterProvider = guaranteePresenterProvider;
    }

    public static MembersInjector<EthJoinGuaranteeActivity> create(Provider<JoinGuaranteePresenter<TransferContract.View2>> presenterProvider, Provider<EthTransferPresenter<EthTransferContract.View2>> guaranteePresenterProvider) {
        return new EthJoinGuaranteeActivity_MembersInjector(presenterProvider, guaranteePresenterProvider);
    }

    @Override
    public void injectMembers(EthJoinGuaranteeActivity instance) {
        // Checked before either get() call, so nothing is built when the target is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.tokenMarketRepository = guaranteePresenterProvider.get();
    }

    public static void injectPresenter(EthJoinGuaranteeActivity instance, Provider<JoinGuaranteePresenter<TransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectGuaranteePresenter(EthJoinGuaranteeActivity instance, Provider<EthTransferPresenter<EthTransferContract.View2>> guaranteePresenterProvider) {
        instance.tokenMarketRepository = guaranteePresenterProvider.get();
    }
}
