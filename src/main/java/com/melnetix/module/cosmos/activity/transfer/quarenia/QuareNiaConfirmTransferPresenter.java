/*
 * Turns a TransactionExtra into a signed QuareNia transfer and submits it. broadcastTransfer
 * builds a StdSignMsg with one send message and one fee coin, then signs it with the active
 * wallet's key and the password. It wraps the signature into a ReqBroadCast and passes that to
 * broadcastTx. broadcastTx posts the request through the QuareNiaServiceHolder service, checks the
 * reply's height and first log, records the transfer and hands the hash to the view. loadNodeInfo
 * separately fetches node info for the network name; each request runs on RxSchedulers and is
 * bound to the view's lifecycle.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.quarenia.QuareNiaTx;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.Pub_key;
import com.melnetix.module.common.data.cosmos.crypto.enc.Signature;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.cosmos.wallet.CosmosWallet;
import quarenia.service.QuareNiaServiceHolder;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Signs a QuareNia transfer with the active wallet's encrypted key, broadcasts it, and reports
 * either the tx hash or an error to the view.
 */
public class QuareNiaConfirmTransferPresenter <V extends QuareNiaConfirmTransferContract.ConfirmTransferView> extends WalletPresenter<V>
        implements QuareNiaConfirmTransferContract.ConfirmTransferPresenter<V> {


    /**
     * The injected context, API and plugin provider are passed unchanged to WalletPresenter.
     */
    @Inject
    public QuareNiaConfirmTransferPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    /**
     * Wraps msgs, fee, memo and signatures into a StdTx whose outer type is the same string used
     * for the public key type below. Callers in this file only use the returned value part.
     */
    public static StdTx createStdTx(ArrayList<Msg> msgs, Fee fee, String note, ArrayList<Signature> signatures) {
        StdTx stdTx = new StdTx();
        StdTx.Value value = new StdTx.Value();
        value.msg = msgs;
        value.fee = fee;
        value.signatures = signatures;
        value.memo = note;
        stdTx.type = "tendermint/PubKeySecp256k1";
        stdTx.value = value;
        return stdTx;
    }

    /**
     * Builds the sign message from extra, signs it with password and broadcasts the result. With
     * no active QuareNia wallet nothing is sent and the view gets no callback.
     */
    public void broadcastTransfer(final TransactionExtra extra, String password,String chain_id) {
        // The wallet supplies both the encrypted private key and the address passed to the signer.
        QuareNiaWalletInfoBean walletInfoBean =  getActiveQuareNiaWallet();

        if(walletInfoBean != null) {

            final StdSignMsg signMsg = new StdSignMsg();
            // Account number and sequence (set from the nonce below) are signed here and repeated
            // in the signature. When the reply's height is "0", broadcastTx reports an error that
            // names sequence and chain-id.
            signMsg.account_number = extra.getAccountNumber();
            signMsg.chain_id = chain_id;

            final Fee fee = new Fee();

            Coin coin = new Coin();
            // The fee amount is the gas price in plain notation without unit scaling, e.g. "1E-5"
            // becomes "0.00001". A non-numeric gas price throws NumberFormatException here, before
            // any signing.
            coin.amount = new BigDecimal(extra.getGasPrice()).toPlainString();
            coin.denom = extra.getSymbol();
            ArrayList<Coin> coins = new ArrayList<>();
            coins.add(coin);

            fee.amount = coins;
            fee.gas = extra.getGasLimit();
            signMsg.fee = fee;
            signMsg.memo = extra.getNote();

            Msg msg = new Msg();
            msg.type = "bankx/MsgSend";
            Msg.Value value = new Msg.Value();
            // Example: a value of "1.234567891" times 10^8 is 123456789.1, and RoundingMode.DOWN
            // keeps "123456789". Anything below one smallest unit is dropped, so "0.000000009"
            // sends "0".
            Coin coin2 = new Coin();
            // Amount in the smallest unit (8 decimals), truncated
            coin2.amount = new BigDecimal(extra.getValue()).multiply(new BigDecimal(BigInteger.TEN).pow(8)).setScale(0, RoundingMode.DOWN).toPlainString();
            coin2.denom = extra.getSymbol();
            ArrayList<Coin> coins2 = new ArrayList<>();
            coins2.add(coin2);
            value.amount = coins2;
            value.from_address = extra.getFrom();
            value.to_address = extra.getTo();
            value.unlock_time = "0";
            msg.value = value;
            final ArrayList<Msg> msgs = new ArrayList<>();
            msgs.add(msg);
            signMsg.msgs = msgs;
            signMsg.sequence = extra.getNonce();
            // Writes the whole sign message, including addresses and amounts, to the debug log as
            // JSON.
            Log.d("----====",new Gson().toJson(signMsg));

            // The map below reads index 0 of the emitted list as the signature and index 1 as the
            // public key value. A list with fewer than two entries throws
            // IndexOutOfBoundsException inside map.
            CosmosWallet.signWithEncryptedKey(walletInfoBean.getEncPrivateKey(),walletInfoBean.getAddress(),password,signMsg)
                    .map(new Func1<List<String>, ReqBroadCast>() {
                    @Override
                    public ReqBroadCast call(List<String> sign) {
                        Signature signature = new Signature();
                        Pub_key pub_key = new Pub_key();
                        pub_key.type = "tendermint/PubKeySecp256k1";
                        pub_key.value = sign.get(1);
                        signature.pub_key = pub_key;
                        signature.signature = sign.get(0);
                        // The signature repeats the account number and sequence taken from the
                        // same extra that filled the sign message, so both always agree.
                        signature.account_number = extra.getAccountNumber();
                        signature.sequence = extra.getNonce();
                        ArrayList<Signature> signatures = new ArrayList<>();
                        signatures.add(signature);
                        // The exact msgs and fee objects that were signed are reused, so the
                        // broadcast body carries the signed content together with the same memo.
                        StdTx stdTx = createStdTx(msgs,fee,extra.getNote(),signatures);
                        ReqBroadCast req = new ReqBroadCast();
                        req.returns = "block";
                        // Only the value part of the StdTx is sent; its outer type string does not
                        // reach the request.
                        req.tx = stdTx.value;
                        Log.d("----====",new Gson().toJson(req));
                        return req;
                    }
                }).compose(RxSchedulers.<ReqBroadCast>applySchedulers())
                    .compose(((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).bindLifecycle())
                    .subscribe(newSubscriber(new ResponseCallback<ReqBroadCast>() {
                        // Receives a ChainException, reports it through handleEosError and hides
                        // the loading indicator. Nothing is broadcast on this path.
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                            ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).hideLoading();
                        }

                        @Override
                        public void onNext(ReqBroadCast reqBroadCast) {
                            // A non-null request starts broadcastTx, which opens a second
                            // subscription with its own schedulers and lifecycle binding.
                            if (reqBroadCast != null) {
                                broadcastTx(reqBroadCast,extra);
                            }
                        }
                    }));

        }

    }


    @Override
    public void loadNodeInfo() {
        // Runs independently of broadcasting. API errors are toasted and the loading indicator is
        // hidden.
        QuareNiaServiceHolder.getInstance().getQuareNiaService().getNodeInfo()
                .compose(RxSchedulers.applySchedulers()).compose(((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).bindLifecycle())
            .subscribe(new ProgressSubscriber<QuareNiaNodeIno>(getContext()){

                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                    handleErrorWithToast(e);
                    ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).hideLoading();
                }

                @Override
                public void onNext(QuareNiaNodeIno nodeIno) {
                    ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).hideLoading();
                    // Null node info only hides the loading indicator. Otherwise the view receives
                    // just the network field.
                    if(nodeIno != null){
                        ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).setNode(nodeIno.getNode_info().getNetwork());
                    }

                }
            });
    }

    @Override
    public void broadcastTx(ReqBroadCast req, TransactionExtra transactionExtra) {

        // The reply is judged in onNext in order: height, then first log, then success.
        QuareNiaServiceHolder.getInstance().getQuareNiaService().broadcastTx(req)
                .compose(RxSchedulers.applySchedulers())
                .compose(((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).bindLifecycle())
                .subscribe(new ProgressSubscriber<QuareNiaTx>(getContext()){

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // On an API failure the view gets a toast and no hash, and no transfer is
                        // recorded.
                        handleErrorWithToast(e);
                        ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).hideLoading();
                    }

                    @Override
                    public void onNext(QuareNiaTx quareNiaTx) {
                        Log.d("----====",new Gson().toJson(quareNiaTx));
                        ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).hideLoading();
                        // A null reply only hides loading; neither success nor error reaches the
                        // view.
                        if(quareNiaTx != null){
                            // A height of "0" becomes an error naming sequence and chain-id.
                            // Otherwise, if logs exist and the first entry is unsuccessful, that
                            // entry's text becomes the error. Only when neither applies is the
                            // transfer treated as sent.
                            if (quareNiaTx.getHeight() != null && "0".equals(quareNiaTx.getHeight())) {
                                handleEosError(new ChainException("UNKNOW_ERROR", "verify correct account sequence and chain-id"));
                            } else if (quareNiaTx.getLogs() != null && !quareNiaTx.getLogs().get(0).isSuccess()) {
                                    // Only the first log entry is examined, and its log text is
                                    // shown as the error.
                                    handleEosError(new ChainException("UNKNOW_ERROR",quareNiaTx.getLogs().get(0).getLog()));
                            }else {
                                // The record is written with the fixed type 16 before the view
                                // navigates. A null transactionExtra skips the record but still
                                // reports the hash.
                                if (transactionExtra != null) {
                                    getNodeConfig().addTransferRecord(transactionExtra.getFrom(),
                                            transactionExtra.getTo(),16);
                                }
                                ((QuareNiaConfirmTransferContract.ConfirmTransferView)getView()).jumpTransferSuccessActivity(quareNiaTx.getTxhash());
                            }
                        }
                    }
                });
    }
}
