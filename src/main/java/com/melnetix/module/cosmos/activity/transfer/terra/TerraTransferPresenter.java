/*
 * Builds, signs and broadcasts Terra transactions for the transfer screens. grantAuthorization and
 * transfer each look up the sending wallet and assemble an unsigned StdSignMsg holding the fee
 * coins, memo, one message, account number and sequence. They sign it through CosmosWallet with
 * the password and the stored encrypted key, then wrap the returned signature and public key into
 * a StdTx. The resulting ReqBroadCast goes to broadcastTransaction, which posts it through
 * TerraManager's API service. On a non-null response it records the transfer, stores the hash and
 * sends the view to the success screen. loadNodeInfo separately fetches the network name for the
 * view, and every error callback here hides the view's loading indicator.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.terra.TerraTx;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.cosmos.crypto.enc.Authorization;
import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;
import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdTx;
import com.melnetix.module.common.data.cosmos.crypto.enc.ExecuteTransferMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.Pub_key;
import com.melnetix.module.common.data.cosmos.crypto.enc.Signature;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.cosmos.wallet.CosmosWallet;
import terra.api.TerraManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import rx.functions.Func1;

/**
 * Created by Dagger with the context, wallet API and plugin provider that WalletPresenter
 * requires; callers drive it through the View2 it is attached to.
 */
public class TerraTransferPresenter<V extends TerraTransferContract.View2> extends WalletPresenter<V>
        implements TerraTransferContract.Presenter<V> {

    @Inject
    public TerraTransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }

    /**
     * Signs and broadcasts one msgauth/MsgGrantAuthorization with getFrom() as granter and getTo()
     * as grantee, limited by a SendAuthorization spend limit in getSymbol().
     */
    public void grantAuthorization(TransactionExtra mTransactionExtra, String mPassword, String chain_id) {
        TerraWalletInfoBean terraWalletInfoBean = (TerraWalletInfoBean) getNodeConfig().findWallet(TerraWalletInfoBean.class, mTransactionExtra.getFrom());
        // When no stored wallet matches getFrom(), nothing is signed or broadcast and the view
        // gets no callback at all.
        if (terraWalletInfoBean != null) {
            StdSignMsg std_sign_msg = new StdSignMsg();
            std_sign_msg.account_number = mTransactionExtra.getAccountNumber();
            std_sign_msg.chain_id = chain_id;
            ArrayList<Coin> coins = new ArrayList<>();
            final Fee fee = new Fee();
            Coin coinFee = new Coin();
            // The gas price is used as a ready-made uluna amount; stripTrailingZeros with
            // toPlainString normalises the text without an exponent, e.g. "2000.00" becomes 2E+3
            // and then "2000". A null or non-numeric gas price throws here before signing.
            coinFee.amount = new BigDecimal(mTransactionExtra.getGasPrice()).stripTrailingZeros().toPlainString();
            coinFee.denom = "uluna";
            coins.add(coinFee);
            // A non-uluna denomination adds a second fee coin carrying the Terra tax in that same
            // denomination; a uluna transfer pays only the gas coin.
            if (!"uluna".equals(mTransactionExtra.getSymbol())) {
                Coin coinTax = new Coin();
                coinTax.amount = new BigDecimal(mTransactionExtra.getTerraTax()).stripTrailingZeros().toPlainString();
                coinTax.denom = mTransactionExtra.getSymbol();
                coins.add(coinTax);
            }
            fee.amount = coins;
            // The gas limit is copied as given, unlike the fee amounts, which are normalised.
            fee.gas = mTransactionExtra.getGasLimit();
            std_sign_msg.fee = fee;
            std_sign_msg.memo = mTransactionExtra.getNote();

            Msg msg = new Msg();
            msg.type = "msgauth/MsgGrantAuthorization";

            Msg.Value value = new Msg.Value();
            value.granter = mTransactionExtra.getFrom();
            value.grantee = mTransactionExtra.getTo();

            Authorization authorization = new Authorization();
            authorization.type = "msgauth/SendAuthorization";

            Coin coin = new Coin();
            // The spend limit is the value times 10^6, truncated to a whole number of the smallest
            // unit; for example "1.5" gives "1500000" and "0.0000009" gives "0".
            coin.amount = new BigDecimal(mTransactionExtra.getValue()).multiply(new BigDecimal(BigInteger.TEN).pow(6)).setScale(0, RoundingMode.DOWN).toPlainString();
            coin.denom = mTransactionExtra.getSymbol();
            ArrayList<Coin> coins1 = new ArrayList<>();
            coins1.add(coin);
            Authorization.SpendLimit spendLimit = new Authorization.SpendLimit();
            spendLimit.spend_limit = coins1;
            authorization.value = spendLimit;

            value.authorization = authorization;
            // The period field is the current time in whole epoch seconds, as a string.
            value.period = (System.currentTimeMillis() / 1000) + "";
            msg.value = value;
            final ArrayList<Msg> msgs = new ArrayList<>();
            msgs.add(msg);
            std_sign_msg.msgs = msgs;
            std_sign_msg.sequence = mTransactionExtra.getNonce();
            // Signing happens in the returned Observable; the map below turns its result into the
            // broadcast request.
            CosmosWallet.signWithEncryptedKey(terraWalletInfoBean.getEnPrivateKey(), terraWalletInfoBean.getAddress(), mPassword, std_sign_msg)
                    .map(new Func1<List<String>, ReqBroadCast>() {
                        @Override
                        public ReqBroadCast call(List<String> signature) {
                            //签名对象
                            Signature bean = new Signature();
                            Pub_key pub_key = new Pub_key();
                            pub_key.type = "tendermint/PubKeySecp256k1";
                            // The signer's result list carries the public key at index 1 and the
                            // signature at index 0.
                            pub_key.value = signature.get(1);
                            bean.pub_key = pub_key;
                            bean.signature = signature.get(0);
                            bean.account_number = mTransactionExtra.getAccountNumber();
                            // Here the raw nonce is used with no "0" default, unlike transfer.
                            bean.sequence = mTransactionExtra.getNonce();
                            ArrayList<Signature> signatures = new ArrayList<>();
                            signatures.add(bean);
                            // The same msgs list and Fee instance that went into the signed
                            // StdSignMsg are reused, together with the same note as memo.
                            StdTx stdTx = buildStdTx(msgs, fee, mTransactionExtra.getNote(), signatures);
                            ReqBroadCast reqBroadCast = new ReqBroadCast();
                            reqBroadCast.returns = "block";
                            reqBroadCast.tx = stdTx.value;

                            Log.d("----====", new Gson().toJson(reqBroadCast));


                            return reqBroadCast;
                        }
                    })
                    .compose(RxSchedulers.io())
                    .compose(getView().bindLifecycle())
                    .subscribe(newSubscriber(new ResponseCallback<ReqBroadCast>() {


                        // Signing failures arrive here as a ChainException; the error goes to
                        // handleEosError, loading is hidden and no broadcast takes place.
                        @Override
                        public void onSubscribe(ChainException error) {
                            super.onSubscribe(error);
                            handleEosError(error);
                            getView().hideLoading();
                        }


                        @Override
                        public void onNext(ReqBroadCast reqBroadCast) {
                            if (reqBroadCast != null) {
                                // Broadcasting starts only after signing yields a request; from
                                // then on broadcastTransaction handles the remaining loading and
                                // error work.
                                broadcastTransaction(reqBroadCast, mTransactionExtra);
                            }
                        }
                    }));
        }
    }

    /**
     * Same flow as grantAuthorization, but the message is either a native bank send or a token
     * contract execute, chosen by the contract address, and an empty nonce becomes sequence "0".
     */
    public void transfer(TransactionExtra mTransactionExtra, String mPassword, String chain_id) {
        TerraWalletInfoBean terraWalletInfoBean = (TerraWalletInfoBean) getNodeConfig().findWallet(TerraWalletInfoBean.class, mTransactionExtra.getFrom());
        if (terraWalletInfoBean != null) {
            StdSignMsg std_sign_msg = new StdSignMsg();
            std_sign_msg.account_number = mTransactionExtra.getAccountNumber();
            std_sign_msg.chain_id = chain_id;
            ArrayList<Coin> coins = new ArrayList<>();
            final Fee fee = new Fee();
            Coin coinFee = new Coin();
            coinFee.amount = new BigDecimal(mTransactionExtra.getGasPrice()).stripTrailingZeros().toPlainString();
            coinFee.denom = "uluna";
            coins.add(coinFee);
            if (!"uluna".equals(mTransactionExtra.getSymbol())) {
                Coin coinTax = new Coin();
                coinTax.amount = new BigDecimal(mTransactionExtra.getTerraTax()).stripTrailingZeros().toPlainString();
                coinTax.denom = mTransactionExtra.getSymbol();
                coins.add(coinTax);
            }
            fee.gas = mTransactionExtra.getGasLimit();
            std_sign_msg.memo = mTransactionExtra.getNote();
            Msg msg = new Msg();
            Msg.Value value = new Msg.Value();
            String contractAddress = mTransactionExtra.getContractAddress();
            // The contract path is taken only for a non-empty address that starts with "terra" and
            // is exactly 44 characters long; anything else, empty or null included, falls back to
            // a bank/MsgSend of the symbol's denomination.
            if (TextUtils.isEmpty(contractAddress) || !contractAddress.startsWith("terra") || contractAddress.length() != 44) {
                msg.type = "bank/MsgSend";
                // 创建一个交易
                Coin coin = new Coin();
                // Native amounts are always scaled by 10^6 regardless of getDecimal(); for example
                // "2.25" gives "2250000".
                coin.amount = new BigDecimal(mTransactionExtra.getValue()).multiply(new BigDecimal(BigInteger.TEN).pow(6)).setScale(0, RoundingMode.DOWN).toPlainString();
                coin.denom = mTransactionExtra.getSymbol();
                ArrayList<Coin> coins1 = new ArrayList<>();
                coins1.add(coin);
                value.amount = coins1;
                value.from_address = mTransactionExtra.getFrom();
                value.to_address = mTransactionExtra.getTo();
            } else {
                msg.type = "wasm/MsgExecuteContract";
                // The contract message attaches an empty coin list; the amount travels only inside
                // the execute payload.
                value.coins = new ArrayList<Coin>();

                ExecuteTransferMsg execute_msg = new ExecuteTransferMsg();

                ExecuteTransferMsg.Transfer transfer = new ExecuteTransferMsg.Transfer();
                // Token amounts use the token's own decimals: with getDecimal() of 8, "0.5" gives
                // "50000000", truncated toward zero.
                transfer.setAmount(new BigDecimal(mTransactionExtra.getValue()).multiply(new BigDecimal(BigInteger.TEN).pow(mTransactionExtra.getDecimal())).setScale(0, RoundingMode.DOWN).toPlainString());
                transfer.setRecipient(mTransactionExtra.getTo());
                execute_msg.setTransfer(transfer);
                value.execute_msg = execute_msg;
                value.contract = contractAddress;
                value.sender = mTransactionExtra.getFrom();
            }
            //单个消息
            msg.value = value;
            // The fee is attached after the branch, but its coins and gas were fixed above and do
            // not depend on which message type was chosen.
            fee.amount = coins;
            std_sign_msg.fee = fee;

            final ArrayList<Msg> msgs = new ArrayList<>();
            msgs.add(msg);
            //设置msg
            std_sign_msg.msgs = msgs;
            // TextUtils.isEmpty covers both null and "", so either gives sequence "0".
            if (TextUtils.isEmpty(mTransactionExtra.getNonce())) {
                std_sign_msg.sequence = "0";
            } else {
                std_sign_msg.sequence = mTransactionExtra.getNonce();
            }
            Log.d("----====", new Gson().toJson(std_sign_msg));
            CosmosWallet.signWithEncryptedKey(terraWalletInfoBean.getEnPrivateKey(), terraWalletInfoBean.getAddress(), mPassword, std_sign_msg)
                    .map(new Func1<List<String>, ReqBroadCast>() {
                        @Override
                        public ReqBroadCast call(List<String> signature) {
                            //签名对象
                            Signature bean = new Signature();
                            Pub_key pub_key = new Pub_key();
                            pub_key.type = "tendermint/PubKeySecp256k1";
                            pub_key.value = signature.get(1);
                            bean.pub_key = pub_key;
                            bean.signature = signature.get(0);
                            bean.account_number = mTransactionExtra.getAccountNumber();
                            // Reads the sequence from std_sign_msg rather than the nonce, so the
                            // defaulted "0" is the one carried in the signature too.
                            bean.sequence = std_sign_msg.sequence;
                            ArrayList<Signature> signatures = new ArrayList<>();
                            signatures.add(bean);
                            StdTx stdTx = buildStdTx(msgs, fee, mTransactionExtra.getNote(), signatures);
                            ReqBroadCast reqBroadCast = new ReqBroadCast();
                            reqBroadCast.returns = "block";
                            reqBroadCast.tx = stdTx.value;

                            Log.d("----====", new Gson().toJson(reqBroadCast));


                            return reqBroadCast;
                        }
                    })
                    .compose(RxSchedulers.io())
                    .compose(getView().bindLifecycle())
                    .subscribe(newSubscriber(new ResponseCallback<ReqBroadCast>() {


                        @Override
                        public void onSubscribe(ChainException error) {
                            super.onSubscribe(error);
                            handleEosError(error);
                            getView().hideLoading();
                        }


                        @Override
                        public void onNext(ReqBroadCast reqBroadCast) {
                            if (reqBroadCast != null) {
                                broadcastTransaction(reqBroadCast, mTransactionExtra);
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadNodeInfo() {
        // Fetches node info through TerraManager's API service, with the same lifecycle binding
        // and scheduling as the broadcast.
        TerraManager.getInstance().getApiService()
                .getNodeInfo()
                .compose(RxSchedulers.io())
                .compose(getView().bindLifecycle())
                .subscribe(new ProgressSubscriber<QuareNiaNodeIno>(getContext()) {
                    @Override
                    public void onSubscribe(ApiException e) {
                        super.onSubscribe(e);
                        // Failures are shown through handleErrorWithToast and the loading
                        // indicator is hidden; the view gets no setNode call.
                        handleErrorWithToast(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(QuareNiaNodeIno quareNiaNodeIno) {
                        getView().hideLoading();
                        if (quareNiaNodeIno != null) {
                            // Only the network string from node_info is passed on; a null response
                            // just hides the loading indicator.
                            getView().setNode(quareNiaNodeIno.getNode_info().getNetwork());
                        }
                    }
                });
    }

    @Override
    public void broadcastTransaction(ReqBroadCast reqBroadCast, TransactionExtra transactionExtra) {
        Log.d("----====b", new Gson().toJson(reqBroadCast));
        // Posts the signed request; this runs after the signing chains above, and it can also be
        // called directly with a request built elsewhere.
        TerraManager.getInstance().getApiService()
                .broadcastTx(reqBroadCast)
                .compose(RxSchedulers.io())
                .compose(getView().bindLifecycle())
                .subscribe(new ProgressSubscriber<TerraTx>(getContext()) {

                    @Override
                    public void onSubscribe(ApiException e) {
                        super.onSubscribe(e);
                        // A broadcast failure is reported with a toast and loading is hidden; no
                        // transfer record is saved and the view stays on screen.
                        handleErrorWithToast(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(TerraTx cosmosTx) {
                        Log.d("----====b", new Gson().toJson(cosmosTx));
                        getView().hideLoading();
                        // A null response only hides loading; the success path runs only with a
                        // returned transaction.
                        if (cosmosTx != null) {
                            if (transactionExtra != null) {
                                // Saves the from/to pair through getNodeConfig before the hash is
                                // stored and the view moves to the success screen.
                                getNodeConfig().saveTransferRecord(transactionExtra.getFrom(), transactionExtra.getTo(), 40);
                            }
                            transactionExtra.setHash(cosmosTx.getTxhash());
                            getView().jumpTransferSuccessActivity(transactionExtra);
                        }

                    }
                });
    }

    /**
     * Wraps messages, fee, memo and signatures into a StdTx; callers broadcast only its value
     * part, so the type set here does not reach the request.
     */
    public static StdTx buildStdTx(ArrayList<Msg> msgs, Fee fee, String memo, ArrayList<Signature> signature) {
        StdTx stdTx = new StdTx();

        StdTx.Value value = new StdTx.Value();
        value.msg = msgs;
        value.fee = fee;
        value.signatures = signature;
        value.memo = memo;

        stdTx.type = "tendermint/PubKeySecp256k1";
        stdTx.value = value;

        return stdTx;
    }

    /**
     * Copies every field of a DappStdSignMsg (messages, fee, memo, account number, chain id and
     * sequence) into a DappStdTx next to the given signatures; unlike buildStdTx, it keeps the
     * signing metadata in the transaction value.
     */
    public static DappStdTx buildDappStdTx(DappStdSignMsg signMsg, ArrayList<Signature> signature) {

        DappStdTx stdTx = new DappStdTx();

        DappStdTx.Value value = new DappStdTx.Value();
        value.msg = signMsg.msgs;
        value.fee = signMsg.fee;
        value.signatures = signature;
        value.memo = signMsg.memo;
        value.account_number = signMsg.account_number;
        value.chain_id = signMsg.chain_id;
        value.sequence = signMsg.sequence;
        stdTx.type = "tendermint/PubKeySecp256k1";
        stdTx.value = value;

        return stdTx;
    }


}
