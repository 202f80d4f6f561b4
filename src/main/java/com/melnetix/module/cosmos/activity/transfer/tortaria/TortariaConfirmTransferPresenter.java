/*
 * Prepares and submits transfers for the confirm screen. prepareSignTx turns a TransactionExtra
 * into a ZalraLixTxSign, scaling the amount to integer units, and hands it to the view with the
 * password. submitTransfer sends data as an RPC request through the node config and passes the
 * parsed result to the view. Both methods stop early when their precondition fails: a node config
 * for submitTransfer, an active wallet for prepareSignTx. They check that the view is still
 * attached before every view call.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.tortaria.TortariaRpcRes;
import com.melnetix.module.common.bean.tortaria.TortariaTransferMsg;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import v.k.c.g.f.n.tortaria.TortaRiaRequests;

public class TortariaConfirmTransferPresenter<V extends TortariaConfirmTransferContract.View2> extends WalletPresenter<V> implements TortariaConfirmTransferContract.Presenter<V> {

    @Inject
    public TortariaConfirmTransferPresenter(Context context,
                                          WalletApi walletApi,
                                          PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void submitTransfer(String data, TransactionExtra transactionExtra) {
        // With no node config or no attached view, the call is dropped silently and no error
        // reaches the view.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().sendRpcRequest(TortaRiaRequests.buildSubmitRequest(data))).subscribe(
                    newSubscriber(new ResponseCallback<String>() {
                        @Override
                        public void onSubscribe(ChainException ce) {
                            // A chain error is shown only as a message; the view's success method
                            // is not called.
                            showErrorMessage(ce.getMessage());
                        }

                        @Override
                        public void onNext(String data) {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic String parameter, which a plain
                            // class literal would lose to erasure.
                            TortariaRpcRes<String> tortariaRes = gson.fromJson(data, new TypeToken<TortariaRpcRes<String>>() {
                            }.getType());
                            // The view may have detached while the request was in flight.
                            if (isViewAttached()){
                                getView().jumpTransferSuccessActivity(tortariaRes.getResult());
                            }
                        }
                    })
            );
        }
    }

    public void prepareSignTx(TransactionExtra transactionExtra, String password) {
        showLoadingView();

        if (getActiveTortariaWallet() != null){
            ZalraLixTxSign txSign = new ZalraLixTxSign();
            txSign.setType("transfer");
            txSign.setFrom(transactionExtra.getFrom());
            // The gas price must be an integer string: Integer.valueOf throws
            // NumberFormatException for input such as "2.5".
            txSign.setAcceleration(Integer.valueOf(transactionExtra.getGasPrice()));
            TortariaTransferMsg tortariaTransferMsg = new TortariaTransferMsg();
            // A null value makes the BigDecimal constructor below throw NullPointerException, and
            // a non-numeric one throws NumberFormatException.
            String amount = transactionExtra.getValue();

            // the amount is sent in the smallest unit (8 decimals), rounded down
            BigDecimal decimal = new BigDecimal("100000000");
            // Example: "1.234567891" × 10^8 = 123456789.1. Scale 0, rounded down, gives
            // "123456789".
            amount = decimal.multiply(new BigDecimal(amount)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();

            tortariaTransferMsg.setAmount(amount);
            tortariaTransferMsg.setTo(transactionExtra.getTo());
            tortariaTransferMsg.setToken(transactionExtra.getSymbol());
            // The transfer's note travels as the message memo.
            tortariaTransferMsg.setMemo(transactionExtra.getNote());
            txSign.setMsg(tortariaTransferMsg);

            // Without an attached view the built struct is discarded.
            if (isViewAttached()) {
                getView().returnZalraLixTxStruct(txSign, password);
            }
        }
    }
}
