/*
 * Fetches Telos RAM market data and account resources and pushes them to the RAM view.
 * loadCurrentRamPrice turns the first RAM market row into a price per 1024 bytes. loadRamAccount
 * zips the account, that same price and the TLOS balance into one GetAccountResponse. Both parse
 * balances by stripping the RAM or TLOS symbol, and both deliver only while the view is attached.
 * getMarketTokens reads stored token markets for the active Telos wallet without any network call.
 */
package com.melnetix.module.telos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;

import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class RamPresenter<V extends RamContract.View2> extends WalletPresenter<V> implements RamContract.Presenter<V> {

    /**
     * Filled from the active Telos wallet on the first loadRamAccount that finds one, then reused
     * by later calls without looking the wallet up again.
     */
    private TelosAccountBean account;

    @Inject
    public RamPresenter(Context mContext, WalletApi dataManager, PluginProvider configManager) {
        super(mContext, dataManager, configManager);
    }


    @Override
    public List<TokenMarketBean> getMarketTokens() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        List<TokenMarketBean> tokenMarketBeen = null;
        if (activeWallet != null) {
            BaseWalletAbstract baseWallet = getNodeConfig().findWalletByClass(TelosAccountBean.class, activeWallet.getAddress());
            if (baseWallet != null) {
                // Queries by the found wallet's id, the active wallet's type plus one, and the
                // eosio.token contract.
                tokenMarketBeen = getNodeConfig().queryTokenMarkets(baseWallet.getId(), activeWallet.getType() + 1, "eosio.token");
            }
        }
        return tokenMarketBeen;
    }


    @Override
    public void loadCurrentRamPrice() {
        applyRxSchedulers(TelosManager.getInstance().getRpcClient().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {
            @Override
            public String call(RamMarketResponse ramMarketResponse) {
                // price of 1024 bytes of RAM in TLOS, from the market's quote/base balances
                List<RamMarketResponse.RowsBean> rowsBeans = ramMarketResponse.getRows();
                // Only the first market row is read; an empty rows list makes get(0) throw, which
                // ends the stream with an error.
                RamMarketResponse.RowsBean rowsBean = rowsBeans.get(0);
                RamMarketResponse.RowsBean.BaseBean baseBean = rowsBean.getBase();
                RamMarketResponse.RowsBean.QuoteBean quoteBean = rowsBean.getQuote();
                String basebalance = baseBean.getBalance();
                String quoteBalance = quoteBean.getBalance();
                // Symbols are stripped and the text trimmed so BigDecimal can parse the amounts; a
                // base of zero makes the divide throw ArithmeticException and the stream fails.
                basebalance = basebalance.replace("RAM", "");
                quoteBalance = quoteBalance.replace("TLOS", "");
                // Example: a quote of 1000.0000 TLOS and a base of 64000000 RAM give
                // 1024000 / 64000000 = 0.016. The multiply happens before the rounding to scale 8.
                BigDecimal ram = new BigDecimal(quoteBalance.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(basebalance.trim()), 8, BigDecimal.ROUND_DOWN);
                // toPlainString keeps the result out of exponent form, so a small price such as
                // 0.00000001 is not written as 1E-8.
                return ram.toPlainString();
            }
        })).subscribe(newSubscriber(new ResponseCallback<String>() {
            @Override
            public void onSubscribe(ChainException reason) {
                super.onSubscribe(reason);
            }

            @Override
            public void onNext(String price) {
                if (isViewAttached()) {
                    getView().returnCurrentRamPrice(price);
                }
            }
        }));
    }

    @Override
    public void loadRamAccount() {
        if (account == null) {
            account = getActiveTelosWallet();
        }
        // A missing wallet leaves the method without a request or a view callback.
        if (account != null) {
            showLoadingView();
            // combine the account info with the current RAM price and its TLOS balance
            applyRxSchedulers(rx.Observable.zip(TelosManager.getInstance().getRpcClient().getAccount(account.getAccountName()), TelosManager.getInstance().getRpcClient().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {
                @Override
                public String call(RamMarketResponse ramMarketResponse) {
                    // Same price formula as loadCurrentRamPrice: the quote TLOS times 1024 over
                    // the base RAM, truncated to 8 places.
                    List<RamMarketResponse.RowsBean> rowsBeans = ramMarketResponse.getRows();
                    RamMarketResponse.RowsBean rowsBean = rowsBeans.get(0);
                    RamMarketResponse.RowsBean.BaseBean baseBean = rowsBean.getBase();
                    RamMarketResponse.RowsBean.QuoteBean quoteBean = rowsBean.getQuote();
                    String basebalance = baseBean.getBalance();
                    String quoteBalance = quoteBean.getBalance();
                    basebalance = basebalance.replace("RAM", "");
                    quoteBalance = quoteBalance.replace("TLOS", "");
                    BigDecimal ram = new BigDecimal(quoteBalance.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(basebalance.trim()), 8, BigDecimal.ROUND_DOWN);
                    return ram.toPlainString();
                }
            }),TelosManager.getInstance().getRpcClient().getBalance(new GetBalanceRequest("eosio.token",account.getAccountName(),"TLOS")).map(new Func1<JsonArray, String>() {
                @Override
                public String call(JsonArray jsonElements) {
                    // take the first quoted value and strip the TLOS symbol
                    String result = IoUtils.toJson2(jsonElements);
                    // Index 1 is the text between the first two double quotes, e.g. 12.5000 TLOS
                    // out of ["12.5000 TLOS"]; with no quote the value stays 0.
                    String[] strings = result.split("\"");
                    String value = "0";
                    if (strings.length > 1) value = strings[1];
                    if (value.contains("TLOS")){
                        value = value.replace("TLOS", "");
                    }
                    return value.trim();
                }
            }), new Func3<GetAccountResponse, String, String, GetAccountResponse>() {
                // Arguments follow the zip order: account, RAM price, then TLOS balance;
                // reordering the sources without changing this would swap the two strings.
                @Override
                public GetAccountResponse call(GetAccountResponse getAccountResponse, String ramPrice, String tlosbalance) {
                    getAccountResponse.setRamCurrentPrice(ramPrice);
                    getAccountResponse.setEosBalance(tlosbalance);
                    return getAccountResponse;
                }
            })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException reason) {
                    super.onSubscribe(reason);
                    handleEosError(reason);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // Skipped when the view has detached while the requests were running.
                    if (isViewAttached()) {
                        getView().returnRamPrice(getAccountResponse);

                    }

                }
            }));
        }
    }
}
