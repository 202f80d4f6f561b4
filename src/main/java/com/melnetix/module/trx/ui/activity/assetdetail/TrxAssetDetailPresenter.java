/*
 * Fetches data for the TRX asset detail screen from the node configuration and hands the parsed
 * results to the attached view. Every request runs through applyRxSchedulers, and each subscriber
 * checks isViewAttached again before calling the view, because the view can detach while a request
 * is in flight. Transfer lists are turned into TrxTransactionRecord objects, with amounts scaled
 * down by the token's decimals. TRC20 balances arrive as a hex contract result and are converted
 * to decimal. Account data comes from three requests zipped into one bean.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.bean.trx.TrxTransactionsByHttps;
import com.melnetix.module.common.bean.trx.TrxTrc20TempBean;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.widgets.itemdecoration.TrxTimestampComparator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TrxAssetDetailPresenter<V extends TrxAssetDetailContract.View2>
        extends WalletPresenter<V>
		implements TrxAssetDetailContract.Presenter<V>{

    @Inject
	public TrxAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
		super(context, walletApi, pluginProvider);
	}

    @Override
	public void initGrpc() {
		TrxWalletManager.initTrxGrpc(getPoint(7));
	}
	
	//加载trc20资产交易信息
    public void loadTrc20Transactions(final TokenMarketBean tokenMarketBean,
                                      int limit,
                                      final boolean isRefresh) {
        // A null token or a missing node config returns silently, and so does a detached view, so
        // the view gets no callback in those cases.
        if (tokenMarketBean == null || getNodeConfig() == null){
            return;
        }

        if (isViewAttached()){
            // Queries transfers for the token contract address and the active TRX wallet address;
            // limit is passed straight through to the request.
            applyRxSchedulers(getNodeConfig().getTrc20Transfers(
                    tokenMarketBean.getAddress(),
                    getActiveTrxWallet().getAddress(),
                    tokenMarketBean.getSymbol(),
                    limit))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onApiError(ApiException e) {
                            // An API error sends the view a null list, the same value it gets for
                            // unparsable JSON, while an empty response or one with no data array
                            // gives an empty list.
                            if (isViewAttached()){
                                getView().returnTransactionData(null,isRefresh);
                            }
                        }

                        @Override
                        public void onNext(String list) {
                            List<TrxTransactionRecord> records = new ArrayList<>();

                            // An empty or null body skips parsing and reports an empty list, not
                            // null.
                            if (!TextUtils.isEmpty(list)){
                                try {
                                    org.json.JSONObject jsonObjectWrapper = new org.json.JSONObject(list);
                                    if (jsonObjectWrapper.optJSONArray("data") != null){

                                        Gson gson = new Gson();
                                        List<TrxTrc20TempBean> trc20s = gson.fromJson(jsonObjectWrapper.optJSONArray("data").toString() ,new TypeToken<List<TrxTrc20TempBean>>() {}.getType());
                                        if (trc20s != null && trc20s.size() > 0){
                                            TrxTransactionRecord record;
                                            for (int i = 0; i < trc20s.size(); i++){
                                                record = new TrxTransactionRecord();
                                                record.setAlias(tokenMarketBean.getAlias());
                                                TrxTrc20TempBean trc20 = trc20s.get(i);
                                                record.setHash(trc20.getTrx_id());
                                                // Every TRC20 record gets the fixed contract type
                                                // 31, while toTransactionRecord sets no contract
                                                // type at all.
                                                record.setContractType(31);
                                                // Milliseconds become whole seconds padded to ten
                                                // digits: 1234567890123 gives "1234567890", and
                                                // 12345 gives "0000000012".
                                                record.setTimestamp(String.format("%010d",trc20.getTimestamp() / 1000));
                                                record.setFrom(trc20.getFrom());
                                                record.setTo(trc20.getTo());
                                                // Divides the raw amount by ten to the token's
                                                // decimals, keeping eight places and rounding down:
                                                // 1234567 with 6 decimals gives "1.23456700".
                                                record.setValue(new BigDecimal(trc20.getAsset_nmount())
                                                        .divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 8, BigDecimal.ROUND_DOWN)
                                                        .toString());
                                                record.setContractAddress(trc20.getAsset_name());
                                                record.setBlockNumber(String.valueOf(trc20.getBlock_number()));

                                                records.add(record);
                                            }
                                        }
                                    }

                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure throws away any records built so far, so the
                                    // view sees the same null it would get on an API error.
                                    records = null;
                                }
                            }

                            if (isViewAttached()){
                                getView().returnTransactionData(records,isRefresh);
                            }
                        }
                    });
        }
    }

    /**
     * 查询trc20资产余额
     */
    @Override
    public void queryTrc20Balance(TokenMarketBean marketBean) {
        // Exceptions thrown while the request is being set up stop here, with no callback to the
        // view.
        try {
            if (getNodeConfig() == null)
                return;

            // Only a sub type of exactly "TRC20" is queried; any other value returns without a
            // callback.
            if (isViewAttached() && TextUtils.equals(marketBean.getSubType(),"TRC20")){
                // The balance comes from a contract call on the trimmed token address for the
                // wallet address; the reply is JSON whose first constant_result entry is a hex
                // number.
                applyRxSchedulers(getNodeConfig().getTrc20Balance(
                        getActiveTrxWallet().getAddress(),
                        marketBean.getAddress().trim()))
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onApiError(ApiException e) {
                                handleErrorWithToast(e);
                            }

                            @Override
                            public void onNext(String balance) {
                                if (balance != null){
                                    TrxTriggerContractBean bean = new Gson().fromJson(balance, TrxTriggerContractBean.class);

                                    if (bean != null){
                                        // skip the leading zeros of the hex result; all zeros means a zero balance
                                        for (int i = 0; i < bean.getConstant_result().get(0).length(); i++){
                                            if (bean.getConstant_result().get(0).charAt(i) != '0'){
                                                String sub = bean.getConstant_result().get(0).substring(i);
                                                // Example: "00000f4240" is cut to "f4240", which is
                                                // 1000000 in decimal; with 6 decimals this gives
                                                // "1.000000", six places rounded down.
                                                String result = new BigInteger(sub, 16).toString(10);
                                                String tokenBalance = new BigDecimal(result)
                                                        .divide(new BigDecimal(Math.pow(10, marketBean.getDecimals())), 6, RoundingMode.DOWN)
                                                        .toPlainString();

                                                Log.i("llltrx","onNext: " + tokenBalance);

                                                if (isViewAttached()){
                                                    getView().returnTrc20Token(tokenBalance,marketBean);
                                                }
                                                // Leaving the loop at the first non-zero digit means
                                                // the view is called only once for each response.
                                                break;
                                            }else if (i == bean.getConstant_result().get(0).length() - 1){
                                                if (isViewAttached()){
                                                    getView().returnTrc20Token("0",marketBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        }catch (Exception e){}
    }

    //查询账户信息
    @Override
    public void loadAccountInfo() {
        // Both a node config and an attached view are required before any request is made.
        if (getNodeConfig() == null || !isViewAttached()){
            return;
        }

        // Decodes the Base58Check wallet address to raw bytes, the form all three node calls take.
        byte[] address = TrxWalletManager.decodeFromBase58Check(getActiveTrxWallet().getAddress());

        // zip waits for one emission from each of the account, account net and account resource
        // requests and merges them into one bean, so the view gets all three parts together; a
        // failure in any of them fails the combined stream.
        applyRxSchedulers(rx.Observable.zip(getNodeConfig().getTronAccount(address),
                getNodeConfig().getAccountNet(address),getNodeConfig().getAccountResource(address),
                (account, accountNetMessage, accountResourceMessage) -> {

                        TrxAccountInfoBean infoBean = new TrxAccountInfoBean();
                        infoBean.setAccount(account);
                        infoBean.setAccountNetMessage(accountNetMessage);
                        infoBean.setAccountResourceMessage(accountResourceMessage);
                        return infoBean;
                })).subscribe(new BaseSubscriber<TrxAccountInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Account and balance failures show a toast through handleErrorWithToast, while
                // transaction failures send null to the view instead.
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TrxAccountInfoBean response) {
                if (response != null && isViewAttached()){
                    getView().returnTrxAccountInfo(response);
                }
            }
        });
    }

    //加载trx资产交易信息
    @Override
    public void loadTransactions(final TokenMarketBean tokenMarketBean,
                                 int limit,
                                 String startHash,
                                 final boolean isRefresh) {

        // Reads getActiveWalletInfo here rather than getActiveTrxWallet, and returns without a
        // callback when it or the node config is null.
        ActiveWallet activeWallet = getActiveWalletInfo();
        if (activeWallet == null || getNodeConfig() == null) {
            return;
        }
        String address = activeWallet.getAddress();

        // Incoming and outgoing queries share the same start hash and limit; zip pairs their
        // responses, so the merge runs only when both have answered.
        applyRxSchedulers(rx.Observable.zip(
                getNodeConfig().getTransactionsTo(address,startHash,limit,50),
                getNodeConfig().getTransactionsFrom(address,startHash,limit,50),
                new rx.functions.Func2<String, String, ArrayList<TrxTransactionRecord>>() {
                    @Override
                    public ArrayList<TrxTransactionRecord> call(String responseTo,String responseFrom) {
                        ArrayList<TrxTransactionRecord> response = new ArrayList<>();
                        try {
                            // Incoming records are added first and outgoing ones after them, so an
                            // unsorted list is grouped by direction rather than by time.
                            org.json.JSONObject jsonObjectWrapperTo = new org.json.JSONObject(responseTo);

                            boolean isTo = false,isFrom = false;
                            if (jsonObjectWrapperTo.optJSONArray("data") != null){
                                Gson gson = new Gson();
                                List<TrxTransactionsByHttps> records = gson.fromJson(jsonObjectWrapperTo.optJSONArray("data").toString() ,new TypeToken<List<TrxTransactionsByHttps>>() {}.getType());

                                if (records != null && !records.isEmpty()){

                                    for (TrxTransactionsByHttps transactionsByHttps : records) {
                                        response.add(toTransactionRecord(tokenMarketBean,transactionsByHttps));
                                    }
                                    isTo = true;
                                }
                            }

                            org.json.JSONObject jsonObjectWrapperFrom = new org.json.JSONObject(responseFrom);

                            if (jsonObjectWrapperFrom.optJSONArray("data") != null){
                                Gson gson = new Gson();
                                List<TrxTransactionsByHttps> records = gson.fromJson(jsonObjectWrapperFrom.optJSONArray("data").toString() ,new TypeToken<List<TrxTransactionsByHttps>>() {}.getType());

                                if (records != null && !records.isEmpty()){

                                    for (TrxTransactionsByHttps transactionsByHttps : records) {
                                        response.add(toTransactionRecord(tokenMarketBean,transactionsByHttps));
                                    }
                                    isFrom = true;
                                }
                            }

                            // Sorting happens only when both directions returned records; a
                            // one-sided list keeps the endpoint's own order.
                            if (isFrom && isTo){
                                Collections.sort(response,new TrxTimestampComparator());
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                            // A JSON failure in either response discards everything, including
                            // records already parsed from the other response, and the view
                            // receives null.
                            response = null;
                        }

                        return response;
                    }
                })).subscribe(new BaseSubscriber<ArrayList<TrxTransactionRecord>>() {
            @Override
            public void onApiError(ApiException e) {
                if (isViewAttached()){
                    getView().returnTransactionData(null,isRefresh);
                }
            }

            @Override
            public void onNext(ArrayList<TrxTransactionRecord> response) {
                if (isViewAttached()){
                    getView().returnTransactionData(response,isRefresh);
                }
            }
        });
    }

    /**
     * Maps one HTTPS transaction to a record. The timestamp is divided by 1000 with no padding, so
     * 1234567890123 gives "1234567890". No contract type is set. Status is 1 only when the result
     * equals "SUCCESS", so a null or any other result gives 0.
     */
    private TrxTransactionRecord toTransactionRecord(TokenMarketBean tokenMarketBean,TrxTransactionsByHttps transactionsByHttps){
        TrxTransactionRecord record = new TrxTransactionRecord();
        record.setAlias(tokenMarketBean.getAlias());
        record.setTimestamp(String.valueOf(transactionsByHttps.getTimeStamp() / 1000));
        record.setHash(transactionsByHttps.getTransactionId());
        // This is decimal division, so 1500000 with 6 decimals gives "1.5". Large results print in
        // plain form, never in exponent form.
        record.setValue(BigDecimal.valueOf(transactionsByHttps.getAssetAmount()).movePointLeft(tokenMarketBean.getDecimals()).stripTrailingZeros().toPlainString());
        record.setFrom(transactionsByHttps.getFromAddress());
        record.setTo(transactionsByHttps.getToAddress());
        record.setStatus("SUCCESS".equals(transactionsByHttps.getResult())?1:0);
        record.setBlockNumber(transactionsByHttps.getBlockNumber());

        return record;
    }
}
