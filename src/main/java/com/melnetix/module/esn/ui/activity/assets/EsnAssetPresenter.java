/*
 * Loads the ESN transaction history and token balance for the active wallet and hands the results
 * to the attached view. Transaction loading first reads the latest block number over web3j and
 * stores it in a field and in the node config. It then fetches the address's transaction list as
 * JSON, converts each entry into a TransactionRecord, and reports the list together with that
 * block number. Balance loading builds one observable for either the native coin or a contract
 * token, zips it into a list and reports it. Both paths run through applyRxSchedulers and touch
 * the view only while it is attached.
 */
package com.melnetix.module.esn.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.esn.EsnApiRecord;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.utils.Convert;

public class EsnAssetPresenter<V extends AssetContract.AssetContractView> extends WalletPresenter<V> implements AssetContract.AssetContractPresenter<V> {
    /**
     * Shared between the block-number step and both subscriber callbacks. It stays "0" until a
     * block number arrives, so a failure before that reports "0" as the latest block.
     */
    private String latestBlockNumber = "0";

    @Inject
    public EsnAssetPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getTransactionData(final TokenMarketBean tokenMarket, final int page) {
        // The list request starts only after the block request completes, because the flatMap runs
        // on its result. The block number string passed along is not used by the list request.
        applyRxSchedulers(getWeb3jSix().ethBlockNumber().observable()
                .map(new Func1<EthBlockNumber, String>() {
                    @Override
                    public String call(EthBlockNumber ethBlockNumber) {
                        latestBlockNumber = ethBlockNumber.getBlockNumber().toString();
                        // Stored before the list request is made, so the field already holds the
                        // height if that request later fails and onError reports it.
                        getNodeConfig().setEsnBlockNumber(latestBlockNumber);
                        return ethBlockNumber.getBlockNumber().toString();
                    }
                }).flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String aLong) {
                        String walletAddress = getActiveWalletInfo().getAddress();

                        return getNodeConfig().getEsnTransactionList(walletAddress);
                    }
                })).subscribe(new BaseSubscriber<String>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    getView().returnTransactionData(new ArrayList<TransactionRecord>(), latestBlockNumber);
                }
            }

            @Override
            public void onNext(String api) {
                EsnApiRecord apiRecord = new Gson().fromJson(api, EsnApiRecord.class);

                List<TransactionRecord> esnApiRecord = new ArrayList<>();

                // A null parse result or a missing result list yields an empty list, which is
                // still reported to the view.
                if (apiRecord != null && apiRecord.getResult() != null) {

                    for (int i = 0; i < apiRecord.getResult().size(); i++) {
                        EsnApiRecord.ResultBean data = apiRecord.getResult().get(i);

                        TransactionRecord record = new TransactionRecord();
                        record.setAlias("ESN");
                        record.setFrom(data.getFrom());
                        record.setTo(data.getTo());
                        // The value is a wei string scaled to whole coins and cut to four decimals
                        // without rounding up: "1234567890000000000" gives 1.2345.
                        record.setValue(new BigDecimal(data.getValue()).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN).toPlainString());
                        record.setHash("0x" + data.getHash());
                        record.setTimestamp(data.getTimeStamp() + "");
                        // Every record is marked with status "0x1", whatever the entry contains.
                        record.setStatus("0x1");
                        record.setBlockNumber(data.getBlockNumber() + "");
                        // Integer division by 10^9 drops the fraction: a gas price of 21500000000
                        // gives "21".
                        record.setGasPrice(String.valueOf(data.getGasPrice() / 1000000000L));
                        record.setGasUsed(data.getGasUsed() + "");
                        esnApiRecord.add(record);
                    }
                }
                //解析jsonString 返回 交易逻辑
                if (isViewAttached()) {
                    getView().returnTransactionData(esnApiRecord, latestBlockNumber);
                }

            }
        });
    }

    @Override
    public void getErc20TokenBalance(final TokenMarketBean tokenMarket) {
        // Returns without calling the view when there is no active wallet or when its address is
        // empty.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null)
            return;
        String walletAddress = activeWallet.getAddress();
        if (TextUtils.isEmpty(walletAddress)) {
            return;
        }

        List<Observable<BalanceAndIndex>> tokenBalances = new ArrayList<>();
        if (tokenMarket != null) {
            // Only symbol "ESN" together with an empty-string address counts as the native coin. A
            // null address takes the contract branch.
            if ("ESN".equals(tokenMarket.getSymbol()) && "".equals(tokenMarket.getAddress())) {
                // Convert.fromWei with ETHER divides by 10^18 and keeps all digits, so
                // 1500000000000000000 wei reads "1.5". The index is always 0.
                Observable<BalanceAndIndex> balanceObservable = getNodeConfig().getBalance(getWeb3jSix(), walletAddress)
                        .map(ethGetBalance ->
                                new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), 0)
                        );

                tokenBalances.add(balanceObservable);
            } else {
                Observable<BalanceAndIndex> balanceObservable = getNodeConfig().getContractBalance(getWeb3jSix(), walletAddress, tokenMarket.getAddress()).map(new Func1<BigInteger, BalanceAndIndex>() {
                    @Override
                    public BalanceAndIndex call(BigInteger balance) {
                        // Divides by 10^decimals. A quotient by a power of ten always terminates,
                        // so no scale is needed: 1500000 with 6 decimals gives "1.5".
                        return new BalanceAndIndex(new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(tokenMarket.getDecimals())).toPlainString(), 0);
                    }
                });

                tokenBalances.add(balanceObservable);
            }

        }


        // zip waits for one value from each observable and collects them in list order, so the
        // view gets one entry per observable built above.
        applyRxSchedulers(Observable.zip(tokenBalances, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> tokenAmount = new ArrayList<>();
                for (Object balance : args) {
                    tokenAmount.add((BalanceAndIndex) balance);
                }
                return tokenAmount;
            }
        })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onNext(List<BalanceAndIndex> tokenValues) {
                if (isViewAttached()) {
                    getView().returnErc20TokenBalance(tokenValues);
                }
            }
        });
    }

}
