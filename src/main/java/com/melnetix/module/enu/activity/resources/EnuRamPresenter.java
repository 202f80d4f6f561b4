/*
 * Supplies the ENU RAM screen with the RAM price in ENU, the account state with its ENU balance,
 * and the stored token market list. Both price calls read the first row of the RAM market table
 * and divide its ENU side by its RAM side. fetchRamPrice also zips that price with an account
 * lookup and a token balance query, then writes the price and balance onto the account response.
 * The active account is looked up on first use and kept for later calls, and results reach the
 * view only while it is attached.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.data.network.eos.EosRpcService;

import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class EnuRamPresenter<V extends EnuRamContract.View2> extends WalletPresenter<V> implements EnuRamContract.Presenter<V> {

    /**
     * Filled by the first fetchRamPrice call that finds an active account and reused afterwards;
     * getTokenMarkets and fetchCurrentRamPrice do not read it.
     */
    private EnuAccountBean account;

    @Inject
    public EnuRamPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            EnuAccountBean eosAccountBean = getNodeConfig().findWalletByClass(EnuAccountBean.class, activeWallet.getAddress());
            if (eosAccountBean != null) {
               // The query is keyed by the stored account's id, the wallet type plus one, and the
               // enu.token contract.
               return  getNodeConfig().queryTokenMarkets(eosAccountBean.getId(), activeWallet.getType() + 1, "enu.token");
            }
        }
        return null;
    }

    @Override
    public void fetchCurrentRamPrice() {
        applyRxSchedulers(EosRpcService.getInstance().getApi().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {
            @Override
            public String call(RamMarketResponse ramMarketResponse) {
                // Only the first row is read. An empty row list throws here, and the exception
                // ends the stream with an error, as does any later parse failure.
                RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
                RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();

                String baseBalance = base.getBalance();
                String quoteBalance = quote.getBalance();

                // Only the symbols are stripped here; the surrounding spaces are removed by trim
                // just before parsing.
                String ramBalnce = baseBalance.replace("RAM", "");
                String yMoneyBalance = quoteBalance.replace("ENU", "");


                // Price = ENU balance × 1024 / RAM balance, rounded down to 8 places. Example:
                // "1000.0000 ENU" over "2048000 RAM" gives 0.5, because the multiply happens
                // before the rounding. A zero RAM balance
                // throws, as does text that is not a number once the symbol is removed.
                return new BigDecimal(yMoneyBalance.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(ramBalnce.trim()), 8, BigDecimal.ROUND_DOWN).toPlainString();
            }
        })).subscribe(newSubscriber(new ResponseCallback<String>() {
            // Unlike the other requests, this error path only calls the base handler and does not
            // call handleEosError.
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().returnCurrentRamPrice(s);
                }
            }
        }));
    }

    @Override
    public void fetchRamPrice() {
        // The account is looked up only while none is cached, so once one is found, a later change
        // of active wallet is not seen by this presenter.
        if (account == null) {
            account = getActiveEnuWallet();
        }
        if (account != null) {
            if (isViewAttached()) {
                // Loading is shown only when a request will start; with no account, the method
                // returns without touching the view.
                getView().showLoading();
            }
            // Three requests run in parallel, and zip emits once all three have answered; a
            // failure in any of them fails the whole result.
            applyRxSchedulers(rx.Observable.zip(EosRpcService.getInstance().getApi().getAccount(account.getAccountName()),
                    EosRpcService.getInstance().getApi().getRamMarket(new RamMarketRequest("enumivo", "enumivo")).map(new Func1<RamMarketResponse, String>() {
                        @Override
                        public String call(RamMarketResponse ramMarketResponse) {
                            RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
                            RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                            RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();

                            String baseBalance = base.getBalance();
                            String quoteBalance = quote.getBalance();

                            String ramBalnce = baseBalance.replace("RAM", "");
                            String yMoneyBalance = quoteBalance.replace("ENU", "");


                            return new BigDecimal(yMoneyBalance.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(ramBalnce.trim()), 8, BigDecimal.ROUND_DOWN).toPlainString();
                        }
                    }),
                    EosRpcService.getInstance().getApi().getCurrencyBalance(new GetBalanceRequest("enu.token", account.getAccountName(), "ENU")).map(new Func1<JsonArray, String>() {
                        @Override
                        public String call(JsonArray jsonArray) {

                            // Parses the balance the same way as the CPU/NET presenter: the text
                            // between the first two double quotes without the ENU symbol, or 0
                            // when there is no quote, as for an empty array [].
                            String result = IoUtils.toJson2(jsonArray);

                            String[] splits = result.split("\"");
                            String balance = "0";
                            if (splits.length > 1) {
                                balance = splits[1];
                            }
                            if (balance.contains("ENU")) {
                                balance = balance.replace("ENU", "");
                            }
                            balance = balance.trim();

                            return balance;
                        }
                    }), new Func3<GetAccountResponse, String, String, GetAccountResponse>() {


                        @Override
                        public GetAccountResponse call(GetAccountResponse getAccountResponse, String s, String s2) {

                            // Arguments arrive in zip source order: s is the RAM price and s2 the
                            // ENU balance, so reordering the sources would swap these two fields.
                            getAccountResponse.setRamCurrentPrice(s);
                            getAccountResponse.setEosBalance(s2);
                            return getAccountResponse;
                        }
                    })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    if (isViewAttached()) {
                        getView().returnRamPrice(getAccountResponse);
                    }
                }
            }));
        }

    }


}
