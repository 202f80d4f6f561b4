/*
 * Fetches one page of transaction records for the active wallet's address and hands the result to
 * the attached View2. loadTransactions reads the active wallet from the node config, asks the
 * DranoVoClient service for records, applies the presenter's Rx schedulers and subscribes with a
 * BaseSubscriber. Its onNext forwards the record to the view, and API errors go to the base
 * subscriber's own handling.
 */
package com.melnetix.module.dranovo.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import v.k.c.g.f.n.dranovo.DranoVoClient;

public class DranoVoTransactionPresenter<T extends DranoVoTransactionContract.View2> extends WalletPresenter<T> implements DranoVoTransactionContract.Presenter<T>{

    @Inject
    public DranoVoTransactionPresenter(Context context, WalletApi iWalletService, PluginProvider pluginProvider) {
        super(context, iWalletService, pluginProvider);
    }

    @Override
    public void loadTransactions(final int page) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet, no request is made and the view never gets a callback for this
        // page.
        if (activeWallet != null) {
            applyRxSchedulers(DranoVoClient.getInstance().getService().getTransactionRecords(activeWallet.getAddress(), 1, page, 5)).subscribe(new BaseSubscriber<DranoVoTranRecord>() {
                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                }

                @Override
                public void onNext(DranoVoTranRecord vaporTransitionRecord) {
                    // A null record is still reported, as null with the flag false, whatever page
                    // was asked for.
                    if (vaporTransitionRecord != null) {
                        // The load-more flag comes from the requested page only: page 1 gives
                        // false, while page 2 or page 3 gives true.
                        getView().returnVaporTransaction(vaporTransitionRecord, page > 1 ? true : false);
                    } else {
                        getView().returnVaporTransaction(null, false);
                    }
                }
            });
        }
    }
}
