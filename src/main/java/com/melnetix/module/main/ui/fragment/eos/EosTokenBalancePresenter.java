/*
 * Fetches balances for a list of EOS tokens and hands them to the view as one list. Each token
 * gets one request. The core token (symbol EOS under contract eosio.token) goes through the
 * account lookup, which also yields the staked amount, CPU, NET and RAM limits and any pending
 * refund. Other tokens go through a currency-balance query. On error, each request falls back to
 * the token's stored balance, so the zip of all requests still completes, and every result carries
 * the token's position in the input list.
 */
package com.melnetix.module.main.ui.fragment.eos;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.eos.api.EosManager;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

public class EosTokenBalancePresenter<V extends EosContract.View2> extends WalletPresenter<V> implements EosContract.Presenter<V> {

    @Inject
    public EosTokenBalancePresenter(Context context, WalletApi walletApi, PluginProvider pluginManager) {
        super(context, walletApi, pluginManager);
    }

    /**
     * Does nothing when there is no active EOS wallet or its account name is empty. The index
     * captured for each token is its position in data, so the view can match each result back to
     * its token.
     */
    public void loadEosBalances(final List<TokenMarketBean> data) {
        final EosAccountBean accountBean = getActiveEosWallet();
        if (accountBean != null) {
            final String accountName = accountBean.getAccountName();
            if (!TextUtils.isEmpty(accountName)) {
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    final int index = i;
                    final TokenMarketBean tokenMarket = data.get(i);
                    // Both the symbol and the contract must match, so a token named EOS under any
                    // other contract takes the currency-balance path.
                    if ("EOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                        observables.add(EosManager.getInstance().getRpcClient()
                                .getAccount(accountBean.getAccountName())
                                .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(GetAccountResponse response) {
                                        // Amounts arrive as text with a unit suffix, so "12.3456
                                        // EOS" becomes "12.3456". A missing liquid balance counts
                                        // as "0.0000".
                                        String balance = response.getCore_liquid_balance();
                                        if (TextUtils.isEmpty(balance)) {
                                            balance = "0.0000";
                                        } else {
                                            balance = balance.replace(" EOS", "");
                                        }

                                        RefundRequest request = response.getRefund_request();
                                        if (request != null) {
                                            // The refund amounts are stripped of their suffix in
                                            // place, on the response's own refund object, which is
                                            // then passed on in the result.
                                            request.setCpu_amount(request.getCpu_amount().replace(" EOS", ""));
                                            request.setNet_amount(request.getNet_amount().replace(" EOS", ""));
                                        }

                                        DelegatedBand band = response.getSelf_delegated_bandwidth();
                                        BigDecimal totalBand = null;
                                        if (band != null) {
                                            String cpuWeight = band.getCpu_weight().replace(" EOS", "");
                                            String netWeight = band.getNet_weight().replace(" EOS", "");
                                            // The staked total is CPU weight plus NET weight, cut
                                            // to four decimals without rounding up, so 1.5000 +
                                            // 0.25 gives 1.7500. With no self-delegated bandwidth,
                                            // the staked value becomes "0.0000".
                                            totalBand = new BigDecimal(cpuWeight).add(new BigDecimal(netWeight)).setScale(4, BigDecimal.ROUND_DOWN);
                                        }

                                        CpuLimit cpuLimit = response.getCpu_limit();
                                        NetLimit netLimit = response.getNet_limit();
                                        BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(response.getRam_quota(), response.getRam_usage());

                                        return new BalanceAndIndex(balance, (null == totalBand) ? "0.0000" : totalBand.toPlainString(), cpuLimit, netLimit, ramLimit, request, index);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                subscriber.onNext(new BalanceAndIndex(tokenMarket.getBalance(), "0", null, null, null, null, index));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }));
                    } else {
                        // On error this token falls back through TokenBalanceOnSubscribe to its
                        // stored balance, which keeps the zip complete.
                        observables.add(getNodeConfig().getCurrencyBalance(new GetBalanceRequest(tokenMarket.getAddress(), accountName, tokenMarket.getSymbol())).map(new Func1<JsonArray, BalanceAndIndex>() {
                            @Override
                            public BalanceAndIndex call(JsonArray jsonArray) {
                                // If the JSON text is ["1.2345 ABC"], splitting on quotes gives
                                // "[", "1.2345 ABC" and "]", so arr[1] is the amount with its
                                // symbol. With no quoted element, the balance stays "0.0000".
                                String result = IoUtils.toJson2(jsonArray);
                                String[] arr = result.split("\"");
                                String balance = "0.0000";
                                if (arr.length > 1) {
                                    balance = arr[1];
                                }
                                // Removing the symbol from "1.2345 ABC" leaves "1.2345 ", which
                                // the trim below turns into "1.2345".
                                if (balance.contains(tokenMarket.getSymbol())) {
                                    balance = balance.replace(tokenMarket.getSymbol(), "");
                                }

                                return new BalanceAndIndex(balance.trim(), index);
                            }
                        }).onErrorResumeNext(e -> Observable.create(new TokenBalanceOnSubscribe(this, tokenMarket, index))));
                    }
                }

                // Zip waits until every per-token request has produced a result and passes the
                // results in the order the observables were added. That order follows data,
                // because each token adds exactly one observable.
                applyRxSchedulers(Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
                        for (Object object : args) {
                            balanceAndIndices.add((BalanceAndIndex) object);
                        }
                        return balanceAndIndices;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // A failure at this stage gives the view null rather than a list.
                        if (isViewAttached()) {
                            getView().returnEosTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balances) {
                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                        // Results are dropped if the active wallet changed while the requests ran,
                        // so balances fetched for one account are not shown after switching to
                        // another.
                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(accountName)) {
                            if (isViewAttached()) {
                                getView().returnEosTokenBalance(balances);
                            }
                        }
                    }
                });
            }
        }

    }
}
