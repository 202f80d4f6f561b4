/*
 * Drives the TRX exchange screen. It loads the supported tokens, the trading pairs, the market and
 * account transaction lists and the account's chain data through the node configuration, and it
 * runs the buy or sell exchange. Every load first checks that a node configuration exists, and
 * most also check that a view is attached. Each request runs through applyRxSchedulers, and its
 * parsed result reaches the view only while the view is still attached. The pair list depends on
 * the supported-token list, which the caller passes in to loadDexTokens. An exchange checks the
 * password, builds, signs and broadcasts a transaction, then reports its hash.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.bean.trx.TrxSupportDexTokenBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.TrxWalletHelper;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.Hash;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.TransactionUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import org.json.JSONObject;

import rx.functions.Func1;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.bouncycastle.util.encoders.Hex;
import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

import app.remote.api.WalletApi;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.wallet.core.common.http.exception.ApiException;
import wallet.app.lib.main.R;

/**
 * getNodeConfig, getView, isViewAttached and the error helpers used below are inherited, not
 * defined here; the constructor hands all three dependencies straight to WalletPresenter.
 */
public class TrxExchangePresenter<V extends TrxExchangeContract.View2> extends WalletPresenter<V> implements TrxExchangeContract.Presenter<V> {

    @Inject
    public TrxExchangePresenter(Context mContext, WalletApi mWalletApilmpl, PluginProvider walletConfig) {
        super(mContext, mWalletApilmpl, walletConfig);


    }



    @Override
    public void loadSupportTokens() {

        // With no node configuration the call returns silently and the view gets no callback; the
        // same guard opens each load and exchange method below.
        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getTrxSupportDexTokens())
                .subscribe(new BaseSubscriber<List<TrxSupportDexTokenBean>>() {

                    @Override
                    public void onNext(List<TrxSupportDexTokenBean> response) {

                        // A null or empty list is not shown, so the view keeps what it displayed
                        // before. Attachment is checked again because the view may have detached
                        // while the request ran.
                        if (response != null && response.size() > 0 && isViewAttached()) {
                            getView().showSupportTokens(response);
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                    }
                });
    }

    /**
     * Fetches one page of exchange transactions, passing an empty address where
     * loadAccountTransactions passes the wallet's address.
     */
    @Override
    public void loadTransactions(int instant, int pageNumber, int pageSize) {

        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getTrxDexTransactions(instant, pageNumber, pageSize, ""))
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onNext(String response) {
                        // The records sit in the "data" array of a JSON object. An empty body, a
                        // missing array or malformed JSON each leave the view untouched; malformed
                        // JSON only prints its stack trace.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonResponse = new JSONObject(response);

                                if (jsonResponse.optJSONArray("data") != null) {
                                    List<TrxDexTransactionBean> list = new Gson().fromJson(jsonResponse.optJSONArray("data").toString(),
                                           new TypeToken<List<TrxDexTransactionBean>>() {
                                            }.getType());
                                    if (isViewAttached()) {

                                        getView().showTransactionRecords(list);
                                    }
                                    }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                            }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    /**
     * Hands the node entry returned by getPoint(7) to TrxWalletManager for its gRPC setup.
     */
    public void initGrpc() {
        TrxWalletManager.initTrxGrpc(getPoint(7));

    }

    /**
     * Loads all trading pairs and keeps those that match an entry of the supported list. response
     * must be non-null whenever pairs arrive, because it is iterated once for each pair.
     */
    @Override
    public void loadDexTokens(List<TrxSupportDexTokenBean> response) {


        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getTrxDexTokens())
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onNext(String s) {

                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonResponse = new JSONObject(s);
                                // This endpoint's array is read under "Data" with a capital D,
                                // unlike the "data" key read by the transaction loaders.
                                if (jsonResponse.optJSONArray("Data") != null) {
                                    List<TrxDexTokenBean> list = new Gson().fromJson(jsonResponse.optJSONArray("Data").toString(),
                                            new TypeToken<List<TrxDexTokenBean>>() {
                                            }.getType());
                                    List<TrxDexTokenBean> resultList = new ArrayList<>();
                                    if (list != null && list.size() > 0) {
                                        // keep only the exchanges of supported tokens, taking over their decimals
                                        for (int i = 0; i < list.size(); i++) {
                                            // Example: a supported token with address "TAbc" and
                                            // decimals 6 matches the pair named "TAbc/_". That
                                            // pair takes decimals 6 and is kept. A pair matching
                                            // two supported entries is added twice, carrying the
                                            // decimals of the later entry.
                                            for (int j = 0; j < response.size(); j++) {
                                                TrxDexTokenBean trxDexTokenBean = list.get(i);
                                                if (TextUtils.equals(trxDexTokenBean.getExchange_name(), String.format("%s/%s", response.get(j).getAddress(), "_"))) {
                                                    trxDexTokenBean.setDecimals(response.get(j).getDecimals());
                                                    resultList.add(trxDexTokenBean);
                                                }
                                            }
                                        }

                                        // The filtered list is shown even when nothing matched, so
                                        // the view can receive an empty list here; only an empty
                                        // or absent source list skips the callback.
                                        if (isViewAttached()) {

                                            getView().showDexTokens(resultList);
                                        }

                                    }
                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    /**
     * Requests the active wallet's account, net and resource messages together and combines them
     * into one TrxAccountInfoBean. Unlike the other loaders, it does not check view attachment
     * before starting.
     */
    public void loadAccountInfo() {

        if (getNodeConfig() == null) {
            return;
        }

        // The stored address is Base58Check text, while the three queries take its decoded bytes.
        final byte[] address = TrxWalletManager.decodeFromBase58Check(getActiveTrxWallet().getAddress());

        // zip waits for one item from each of the three requests and pairs them into one bean; if
        // any request fails, no bean is produced.
        applyRxSchedulers(rx.Observable.zip(getNodeConfig().getTronAccount(address),
                getNodeConfig().getAccountNet(address),
                getNodeConfig().getAccountResource(address), new Func3<Protocol.Account, GrpcAPI.AccountNetMessage, GrpcAPI.AccountResourceMessage, TrxAccountInfoBean>() {
                            @Override
                            public TrxAccountInfoBean call(Protocol.Account account, GrpcAPI.AccountNetMessage accountNetMessage, GrpcAPI.AccountResourceMessage accountResourceMessage) {

                                TrxAccountInfoBean bean = new TrxAccountInfoBean();
                                bean.setAccount(account);
                                bean.setAccountNetMessage(accountNetMessage);
                                bean.setAccountResourceMessage(accountResourceMessage);
                                return bean;
                            }
                        }
        )).subscribe(new BaseSubscriber<TrxAccountInfoBean>() {
            @Override
            public void onNext(TrxAccountInfoBean trxAccountInfoBean) {
                if (trxAccountInfoBean != null && isViewAttached()) {
                    getView().returnTrxAccountInfo(trxAccountInfoBean);
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });

    }

    /**
     * Parses the response the same way as loadTransactions. The query uses the active wallet's
     * address and puts -1 where loadTransactions passes the page size.
     */
    @Override
    public void loadAccountTransactions(int instant, int pageNumber, String address) {

        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getTrxDexTransactions(instant, pageNumber,-1,getActiveTrxWallet().getAddress()))
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonResponse = new JSONObject(response);

                                if (jsonResponse.optJSONArray("data") != null) {
                                    List<TrxDexTransactionBean> list = new Gson().fromJson(jsonResponse.optJSONArray("data").toString(),
                                            new TypeToken<List<TrxDexTransactionBean>>() {
                                            }.getType());
                                    if (isViewAttached()) {

                                        getView().showAccountTransactions(list);

                                    }
                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    /**
     * exchangeType 0 selects the buy wording of the rejection message, and any other value selects
     * the sell wording. firstAmount and second are passed on to createTrxDexTransaction as
     * unparsed strings.
     */
    @Override
    public void exchange(int exchangeType, String password, String firstAmount, String second, String firstAddress, TrxDexTokenBean tokenBean) {

        if (getNodeConfig() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }



        // check the password, then build, sign and broadcast the exchange transaction
        final String[] txHash = {""};
        // txHash is a one-element array so the flatMap step can record the hash and the subscriber
        // can read it afterwards; a captured local String could not be reassigned inside the
        // anonymous classes.
        applyRxSchedulers(TrxWalletHelper.getTrxWalletByEncryptedKey(getActiveTrxWallet().getEncryptedKey(), getActiveTrxWallet().getAddress(), password)
                .flatMap(new Func1<Boolean, rx.Observable<GrpcAPI.TransactionExtention>>() {
                    @Override
                    public rx.Observable<GrpcAPI.TransactionExtention> call(Boolean isOk) {
                        // A false result from the password check ends the chain with
                        // MacMismatchException before any transaction is built.
                        if (isOk.booleanValue()) {
                            return getNodeConfig().createTrxDexTransaction(exchangeType ,firstAmount,second,firstAddress, tokenBean);
                        } else {
                            return rx.Observable.error(new MacMismatchException());
                        }
                    }
                }).flatMap(new Func1<GrpcAPI.TransactionExtention, rx.Observable<Boolean>>() {

            @Override
            public rx.Observable<Boolean> call(GrpcAPI.TransactionExtention extention) {

                GrpcAPI.TransactionExtention transactionExtention = extention;


                // The node's reply is accepted only if it carries at least one contract.
                // Otherwise, a result code of 2 gives the buy or sell tip, and any other reply
                // gives the generic failure text.
                if (transactionExtention != null && transactionExtention.getTransaction().getRawData().getContractCount() > 0) {

                    // The timestamp is set before signing, so both the signature and the hash
                    // below cover it.
                    Protocol.Transaction transaction =
                            TransactionUtils.setTimestamp(transactionExtention.getTransaction());

                    // The key is decrypted again here, and the derived address must equal the
                    // active wallet's; a mismatch is reported the same way as a wrong password.
                    Wallet wallet = TrxWalletManager.getTrxWallet(getActiveTrxWallet().getEncryptedKey(), password);
                    if (!TextUtils.equals(wallet.getAddress(), getActiveTrxWallet().getAddress())) {
                        return rx.Observable.error(new MacMismatchException());
                    } else {
                        Protocol.Transaction transaction2 = TransactionUtils.sign(transaction, wallet.getECKey());
                        transaction2.getSignatureList();
                        TransactionUtils.validTransaction(transaction2);

                        // The transaction id is the SHA-256 of the signed transaction's raw data,
                        // hex-encoded, and it is kept for onExchangeSuccess.
                        byte[] hash = Hash.sha256(transaction2.getRawData().toByteArray()); // txid
                        txHash[0] = Hex.toHexString(hash);
                        Log.i("llltrx","call: 交易Hash " + txHash[0]);
                        // The broadcast's Boolean becomes the subscriber's result.
                        return getNodeConfig().broadcastTransaction(transaction2);
                    }
                } else if (transactionExtention != null
                        && transactionExtention.getResult() != null
                        && transactionExtention.getResult().getCodeValue() == 2) {
                    return rx.Observable.error(new Throwable(exchangeType == 0 ? getContext().getString(R.string.trx_buy_tips) : getContext().getString(R.string.trx_sell_tips)));
                } else {
                    return rx.Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                }
            }
        })).subscribe(new ProgressSubscriber<Boolean>(getContext()) {

                            @Override
                            public void onNext(Boolean response) {
                                // On true, the view gets the hash first and the completion message
                                // after, each behind its own attachment check; on false, the
                                // generic failure is shown instead.
                                if (response) {

                                    if (isViewAttached()) {
                                        getView().onExchangeSuccess(firstAddress, txHash[0], tokenBean.getFirst_token_id());
                                    }

                                    if (isViewAttached()) {
                                        getView().onCompleted(R.string.transfer_status_success);
                                    }



                                } else {
                                    showErrorRes(R.string.transfer_status_fail);
                                }
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                // super.onApiError runs first. Then a MacMismatchException cause,
                                // from either password check, is shown through
                                // handleErrorWithToast, and any other error is shown as its
                                // message text. Anything thrown while reporting is caught, and the
                                // original error's trace is printed.
                                try {
                                    super.onApiError(e);
                                    if (e.getCause() instanceof MacMismatchException) {
                                        handleErrorWithToast(e);
                                    } else {
                                        showErrorMessage(e.getMessage());
                                    }
                                } catch (Exception ex) {
                                    e.printStackTrace();
                                }
                            }

                        }
                );
    }


}
