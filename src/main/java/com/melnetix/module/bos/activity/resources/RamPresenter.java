/*
 * Loads RAM market data and the active BOS account for a RAM screen. loadRamPrice turns the first
 * RAM market row into a price per 1024 RAM units and sends it to the view. loadRamAndAccount zips
 * the account, that same price and the BOS balance into one account response. getTokenMarkets
 * reads token markets for the active wallet from the node config. The bosAccount field is shared
 * state: the first loadRamAndAccount call that finds an active wallet fixes the account for all
 * later calls.
 */
package com.melnetix.module.bos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import eos.bos.BosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;
import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class RamPresenter<V extends RamContract.View2> extends
    WalletPresenter<V> implements RamContract.Presenter<V> {


    /**
     * Cached after the first lookup that finds an account and never reset, so later calls keep
     * querying this account even if the active wallet changes.
     */
    private BosAccountBean bosAccount;

    @Inject
    public RamPresenter(Context mContext, WalletApi api, PluginProvider pluginProvider) {
        super(mContext, api, pluginProvider);
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets() {

        // Returns null, not an empty list, when there is no active wallet or no stored BOS account
        // for it, so callers must check for null.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {

            // Looked up by class together with the active wallet's address.
            BosAccountBean accountBean = getNodeConfig()
                .findWalletByClass(BosAccountBean.class,
                        activeWallet.getAddress());
            if (accountBean != null) {
                return getNodeConfig()
                        .queryTokenMarkets(accountBean.getId(), activeWallet.getType() +1, "eosio.token");
            }
        }

        return null;
    }


    @Override
    public void loadRamPrice() {
        // Needs no active account, so this request runs even without a wallet and shows no loading
        // view.
        applyRxSchedulers(BosManager.getInstance().getEosRpcService().getRamMarket(new RamMarketRequest()).map(

                new Func1<RamMarketResponse, String>() {
                    @Override
                    public String call(RamMarketResponse ramMarketResponse) {
                        // Only the first row is read; a response with no rows fails here instead
                        // of yielding a price.
                        RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
                        RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                        RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();

                        String baseBalance = base.getBalance();
                        String quoteBalance = quote.getBalance();
                        // Stripping the symbols leaves plain decimals; for example "64000000 RAM"
                        // becomes "64000000 ", and the space is trimmed below.
                        baseBalance = baseBalance.replace("RAM", "");
                        quoteBalance = quoteBalance.replace("BOS", "");


                        // price per 1024 RAM units: quote balance / base balance * 1024
                        BigDecimal baseBalanceBigDecimal = new BigDecimal(baseBalance.trim());
                        // new BigDecimal throws NumberFormatException if anything other than a
                        // number remains after trimming, such as an unexpected symbol.
                        BigDecimal quoteBalanceBigDecimal = new BigDecimal(quoteBalance.trim());
                        // The quote balance is multiplied by 1024 first, and the quotient is then
                        // cut to 8 decimals, rounding down; a zero base balance throws
                        // ArithmeticException. Example: quote 1000 and base 64000000 give
                        // 1024000 / 64000000 = 0.016.
                        BigDecimal result = quoteBalanceBigDecimal.multiply(new BigDecimal("1024"));
                        result = result.divide(baseBalanceBigDecimal, 8, BigDecimal.ROUND_DOWN);
                        // toPlainString avoids exponent notation, so a price of 0.00000010 is not
                        // shown as 1.0E-7.
                        return result.toPlainString();


                    }
                }
        )).subscribe(newSubscriber(new ResponseCallback<String>() {

            @Override
            public void onSubscribe(ChainException e) {
                // Errors here reach only the base callback; handleEosError is not called for this
                // request.
                super.onSubscribe(e);
            }

            @Override
            public void onNext(String variableSourceObservableResult) {
                // A result that arrives after the view detaches is discarded.
                if (isViewAttached()) {
                    getView().returnCurrentRamPrice(variableSourceObservableResult);
                }
            }
        }));
    }

    @Override
    public void loadRamAndAccount() {


        if (bosAccount == null) {
            // If this returns null, nothing is cached and the next call looks the wallet up again.
            bosAccount = getActiveBosWallet();
        }
        // With no active BOS wallet the call does nothing: no loading view, no request and no
        // callback.
        if (bosAccount != null) {
            showLoadingView();
            // combine the account with the current RAM price and its BOS balance
            applyRxSchedulers(rx.Observable.zip(
                            BosManager.getInstance().getEosRpcService().getAccount(bosAccount.getAccountName()),
                            BosManager.getInstance().getEosRpcService()
                                    .getRamMarket(new RamMarketRequest()).map(
                                            new Func1<RamMarketResponse, String>() {
                                                @Override
                                                public String call(RamMarketResponse ramMarketResponse) {
                                                    // This repeats loadRamPrice's calculation: first row
                                                    // only, symbols stripped, ×1024, then 8-decimal
                                                    // round-down division. Keep both in step so the two
                                                    // screens show the same price.
                                                    RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
                                                    RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                                                    RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();

                                                    String baseBalance = base.getBalance();
                                                    String quoteBalance = quote.getBalance();
                                                    baseBalance = baseBalance.replace("RAM", "");
                                                    quoteBalance = quoteBalance.replace("BOS", "");


                                                    // The parse, multiply and divide run inline here; a
                                                    // leftover non-numeric character throws
                                                    // NumberFormatException, which fails the whole zip.
                                                    BigDecimal result = new BigDecimal(quoteBalance.trim()).multiply(new BigDecimal("1024"));
                                                    result = result.divide(new BigDecimal(baseBalance.trim()), 8, BigDecimal.ROUND_DOWN);
                                                    return result.toPlainString();
                                                }
                                            }
                                    ), BosManager.getInstance().getEosRpcService()
                                    .getBalance(new GetBalanceRequest("eosio.token", bosAccount.getAccountName(), "BOS"))
                                    .map(new Func1<JsonArray, String>() {
                                        @Override
                                        public String call(JsonArray jsonElements) {
                                            JsonArray jsonArray = jsonElements;
                                            // Uses the same quote-split parsing as
                                            // CpuNetPresenter: the first quoted piece becomes the
                                            // balance, or "0" when the text holds no double quote.
                                            String[] balance = IoUtils.toJson2(jsonArray)
                                                    .split("\"");
                                            String b = "0";
                                            if (balance.length > 1) {
                                                b = balance[1];
                                            }

                                            // Strips the BOS symbol and spaces; for example
                                            // "3.2500 BOS" gives "3.2500".
                                            return (b.contains("BOS") ? b.replace("BOS", "")
                                                    : b).trim();
                                        }
                                    }

                                    ), new Func3<GetAccountResponse, String, String, GetAccountResponse>() {
                                @Override
                                public GetAccountResponse call(GetAccountResponse getAccountResponse,
                                                               String ramCurrentPrice, String eosBalance) {
                                    // zip passes the mapped values in source order, with the price
                                    // second and the balance third; swapping the sources would
                                    // swap these two fields.
                                    getAccountResponse.setRamCurrentPrice(ramCurrentPrice);
                                    getAccountResponse.setEosBalance(eosBalance);

                                    return getAccountResponse;
                                }
                            })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {

                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // Unlike loadRamPrice, failures here also go to handleEosError.
                            handleEosError(e);
                        }


                        @Override
                        public void onNext(GetAccountResponse variableSourceObservableResult) {
                            // Dropped if the view detached while the three requests were running.
                            if (isViewAttached()) {
                                getView().returnRamPrice(variableSourceObservableResult);
                            }
                        }
                    }));
        }
    }
}
