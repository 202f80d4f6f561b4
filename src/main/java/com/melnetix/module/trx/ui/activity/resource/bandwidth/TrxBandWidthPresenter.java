/*
 * Loads the active TRX wallet's account, bandwidth and resource data and hands it to the attached
 * view as one TrxAccountInfoBean. loadAccountInfo decodes the wallet address to bytes, starts
 * three node queries with it and zips their results into the bean. Errors go to
 * handleErrorWithToast. A result is passed on only while a view is attached, so a screen closed
 * during the load gets nothing.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import rx.Observable;
import rx.functions.Func3;

import javax.inject.Inject;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

public class TrxBandWidthPresenter<V extends TrxBandWidthContract.View2> extends WalletPresenter<V> implements TrxBandWidthContract.Presenter<V> {
    @Inject
    public TrxBandWidthPresenter(Context context, WalletApi service, PluginProvider configProvider) {
        super(context, service, configProvider);
    }

    @Override
    public void loadAccountInfo() {
        // The node queries take the raw decoded bytes, not the Base58 text. This runs before any
        // subscription, so an exception from decoding reaches the caller directly instead of going
        // through onError.
        byte[] address = TrxWalletManager.decodeFromBase58Check(getActiveTrxWallet().getAddress());
        // Combines the account, bandwidth and resource queries into one bean
        applyRxSchedulers(Observable.zip(
                getNodeConfig().getTronAccount(address),
                getNodeConfig().getAccountNet(address),
                getNodeConfig().getAccountResource(address), new Func3<Protocol.Account, GrpcAPI.AccountNetMessage, GrpcAPI.AccountResourceMessage, TrxAccountInfoBean>() {
                    // zip waits for one item from each query and combines them. If any query
                    // fails, the whole load fails; if any query completes without an item, no bean
                    // is emitted.
                    @Override
                    public TrxAccountInfoBean call(Protocol.Account account, GrpcAPI.AccountNetMessage accountNetMessage, GrpcAPI.AccountResourceMessage accountResourceMessage) {
                        TrxAccountInfoBean trxAccountInfoBean = new TrxAccountInfoBean();
                        trxAccountInfoBean.setAccount(account);
                        trxAccountInfoBean.setAccountNetMessage(accountNetMessage);
                        trxAccountInfoBean.setAccountResourceMessage(accountResourceMessage);
                        return trxAccountInfoBean;
                    }
                })
        ).subscribe(new BaseSubscriber<TrxAccountInfoBean>() {
            @Override
            public void onError(ApiException e) {
                // A failure in any of the three queries ends up here, and no partial data is sent
                // to the view.
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TrxAccountInfoBean o) {
                // The view may have detached while the queries were running, so the result is
                // delivered only if it is non-null and a view is still attached.
                if (null != o && isViewAttached()) {
                    getView().returnTrxAccountInfo(o);
                }
            }
        });
    }
}
