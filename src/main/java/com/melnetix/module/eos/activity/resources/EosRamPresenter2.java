/*
 * Backs the RAM screens in three ways: it lists the token markets of the active EOS wallet,
 * computes the current RAM price per KB from the RAM market balances, and loads the account
 * together with that price and the EOS balance. loadCurrentRamPrice sends only the price string to
 * the view. loadRamInfo zips three requests into one account response. The EOS account is looked
 * up on the first loadRamInfo call and kept in a field for later calls.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.eos.api.EosManager;

import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class EosRamPresenter2<V extends RamContract.View2> extends WalletPresenter<V>
        implements RamContract.Presenter<V> {


    /**
     * Set by loadRamInfo on its first call that finds an active EOS account; later calls reuse it
     * without asking for the active wallet again.
     */
    private EosAccountBean account;

    @Inject
    public EosRamPresenter2(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets() {

        // Runs synchronously and returns null, not an empty list, when there is no active wallet.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return null;

        // The active address must match a stored EOS account wallet; that wallet's id scopes the
        // market query, and a missing match also returns null.
        BaseWalletAbstract walletAbstract =
                getNodeConfig().findWalletByClass(EosAccountBean.class, activeWallet.getAddress());
        if (walletAbstract == null) return null;

        // The query passes the active wallet's type plus one and the eosio.token contract.
        return getNodeConfig().queryTokenMarkets(
                walletAbstract.getId(), activeWallet.getType() + 1, "eosio.token");
    }

    @Override
    public void loadCurrentRamPrice() {
        applyRxSchedulers(getNodeConfig().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {
            @Override
            public String call(RamMarketResponse response) {
                // Expects at least one row and reads only the first row's base and quote balances.
                RamMarketResponse.RowsBean rowsBean = response.getRows().get(0);
                RamMarketResponse.RowsBean.BaseBean baseBean = rowsBean.getBase();
                RamMarketResponse.RowsBean.QuoteBean quoteBean = rowsBean.getQuote();
                String baseBalance = baseBean.getBalance();
                String quoteBalance = quoteBean.getBalance();
                // Unit suffixes are stripped and the text trimmed before parsing, e.g. "1000.0000
                // EOS" and "2048000 RAM" give 1000.0000 * 1024 / 2048000, which is "0.50000000" at
                // eight decimals rounded down.
                String ramAmount = baseBalance.replace("RAM", "");
                String eosAmount = quoteBalance.replace("EOS", "");
                // EOS per byte from the market balances, scaled to a price per KB
                return new BigDecimal(eosAmount.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(ramAmount.trim()), 8, BigDecimal.ROUND_DOWN).toPlainString();
            }
        })).subscribe(new BaseSubscriber<String>() {

            @Override
            public void onNext(String s) {
                // The price is dropped if the view has detached.
                if (isViewAttached()) {
                    getView().returnCurrentRamPrice(s);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors go only to onApiError; the view gets no price callback.
                onApiError(e);
            }
        });
    }

    @Override
    public void loadRamInfo() {

        // Only the first call looks up the active account; a non-null cached account skips the
        // lookup.
        if (account == null) {
            account = getActiveEosWallet();
        }

        // Without an account nothing is requested and the view is not called.
        if (account != null) {
            // zip waits for the account, the RAM price and the EOS balance; it emits one combined
            // response, and an error in any of the three goes to onError.
            applyRxSchedulers(rx.Observable.zip(
                    EosManager.getInstance().getRpcClient().getAccount(account.getAccountName()),
                    getNodeConfig().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {
                        @Override
                        public String call(RamMarketResponse response) {
                            // Same price calculation as loadCurrentRamPrice, giving EOS per KB at
                            // eight decimals rounded down.
                            RamMarketResponse.RowsBean rowsBean = response.getRows().get(0);
                            RamMarketResponse.RowsBean.BaseBean baseBean = rowsBean.getBase();
                            RamMarketResponse.RowsBean.QuoteBean quoteBean = rowsBean.getQuote();
                            String baseBalance = baseBean.getBalance();
                            String quoteBalance = quoteBean.getBalance();
                            String ramAmount = baseBalance.replace("RAM", "");
                            String eosAmount = quoteBalance.replace("EOS", "");
                            // EOS per byte from the market balances, scaled to a price per KB
                            return new BigDecimal(eosAmount.trim()).multiply(new BigDecimal("1024")).divide(new BigDecimal(ramAmount.trim()), 8, BigDecimal.ROUND_DOWN).toPlainString();
                        }
                    }),
                    getNodeConfig().getBalance(new GetBalanceRequest("eosio.token", account.getAccountName(), "EOS"))
                            .map(new Func1<JsonArray, String>() {
                                @Override
                                public String call(JsonArray jsonArray) {
                                    // The balance is the first quoted value in the JSON array
                                    String json = IoUtils.toJson2(jsonArray);
                                    // Splitting on quotes takes the first quoted value, e.g.
                                    // ["3.5000 EOS"] gives "3.5000", while "[]" has no quote and
                                    // gives "0".
                                    String[] split = json.split("\"");
                                    String balance = "0";
                                    if (split.length > 1) {
                                        balance = split[1];
                                    }
                                    if (balance.contains("EOS")) {
                                        balance = balance.replace("EOS", "");
                                    }
                                    return balance.trim();
                                }
                            }),
                    new rx.functions.Func3<GetAccountResponse, String, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse response, String ramcurrentprice, String balance) {
                            // Price and balance are written onto the account response from the
                            // first source, and that same object is returned.
                            response.setRamCurrentPrice(ramcurrentprice);
                            response.setEosBalance(balance);
                            return response;
                        }
                    })).subscribe(new ProgressSubscriber<GetAccountResponse>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    // The progress subscriber's own handler runs before onApiError.
                    super.onError(e);
                    onApiError(e);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // A result that arrives after the view detaches is dropped.
                    if (isViewAttached()) {
                        getView().returnRamPrice(getAccountResponse);
                    }
                }
            });
        }

    }
}
