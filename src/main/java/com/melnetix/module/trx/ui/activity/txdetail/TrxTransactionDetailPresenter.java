/*
 * Fetches chain data for a TRX transaction detail screen and hands the results back to the
 * attached view. Every request goes through getNodeConfig() and applyRxSchedulers.
 * loadTransactionRecord fills in the fee on the record it was given and returns that same object.
 * loadChainExplorers passes the explorer data on unchanged. Both return early when there is no
 * node config, and each delivers its result only while a view is still attached.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import org.tron.protos.Protocol;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TrxTransactionDetailPresenter<V extends TrxTransactionDetailContract.View2> extends WalletPresenter<V>
        implements TrxTransactionDetailContract.Presenter<V> {


    /**
     * All three dependencies go straight to WalletPresenter, which supplies getNodeConfig,
     * getContext and the view-attachment checks used below.
     */
    @Inject
    public TrxTransactionDetailPresenter(Context context, WalletApi api,PluginProvider pluginProvider){
        super(context,api,pluginProvider);
    }


    @Override
    public void loadTransactionRecord(TrxTransactionRecord record) {
        // record.getHash() is read before any other check, so record itself must be non-null even
        // when the view is detached.
        if (TextUtils.isEmpty(record.getHash()) || !isViewAttached() || null == getNodeConfig()){
            return;
        }
        applyRxSchedulers(getNodeConfig().getTransactionInfo(record.getHash()))
                .subscribe(new BaseSubscriber<Protocol.TransactionInfo>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Protocol.TransactionInfo transactionInfo) {
                        if (null != transactionInfo){
                            // Changes the caller's record in place: the raw fee is divided by one
                            // million, so 1500000 becomes "1.5" and 0 becomes "0.0".
                            record.setFee(String.valueOf(transactionInfo.getFee()/1000000.0));
                            // Checked again because the view may have detached while the request
                            // was in flight.
                            if (isViewAttached()){
                                getView().returnUpdatedTransactionRecord(record);
                            }
                        }
                    }
                });
    }

    public void loadChainExplorers(int spinnerPosition, String value, String chainUrl) {
        if (null == getNodeConfig()){
            return;
        }
        applyRxSchedulers(getNodeConfig().getChainExplorers(spinnerPosition, value, chainUrl))
                .subscribe(new BaseSubscriber<GetChainExplorers>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(GetChainExplorers chainExplorers) {
                        if (isViewAttached()){
                            getView().returnGetChainExplorers(chainExplorers);
                        }
                    }
                });
    }
}
