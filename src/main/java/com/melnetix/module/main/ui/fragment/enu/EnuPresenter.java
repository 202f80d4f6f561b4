/*
 * Looks up balances for every token row of the active ENU account and hands them to the view in
 * one list. Each row becomes one RPC request. The native ENU token on enu.token uses an account
 * lookup, which also yields staked amounts, a pending refund and CPU, NET and RAM limits. Other
 * tokens use a currency balance request. Every request carries its row position and falls back to
 * the row's stored balance on failure. The combined result reaches the view only if the view is
 * still attached and the current wallet still has the requested account.
 */
package com.melnetix.module.main.ui.fragment.enu;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.chain.util.IoUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EnuPresenter<V extends EnuContract.View> extends WalletPresenter<V> implements EnuContract.Presenter<V> {

    @Inject
    public EnuPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(mContext, walletApi, pluginsProvider);
    }

    public void fetchTokenBalances(List<TokenMarketBean> tokenMarketBeans) {
        EnuAccountBean enuAccountBean = getActiveEnuWallet();
        // With no active ENU wallet, or with an empty account name, no request is made and the
        // view is not called back.
        if (enuAccountBean != null) {
            String account = enuAccountBean.getAccountName();
            if (!TextUtils.isEmpty(account)) {
                List<rx.Observable<BalanceAndIndex>> balanceRequests = new ArrayList<>();
                for(int i = 0; i < tokenMarketBeans.size(); i++) {
                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                    // The loop counter is copied because the anonymous classes below can only
                    // capture effectively final locals. The copy is the row position the fragment
                    // uses to match results.
                    int index = i;
                    if ("ENU".equals(tokenMarketBean.getSymbol())
                            && "enu.token".equals(tokenMarketBean.getAddress())) {
                        rx.Observable<BalanceAndIndex> getBalance = EosRpcService.getInstance().getApi().getAccount(enuAccountBean.getAccountName())
                                .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(GetAccountResponse getAccountResponse) {
                                        String liquid = getAccountResponse.getCore_liquid_balance();
                                        // Amounts arrive as text such as "10.0000 ENU". The suffix
                                        // is stripped so the fragment can parse them with
                                        // BigDecimal, and a missing liquid balance counts as
                                        // 0.0000.
                                        liquid = TextUtils.isEmpty(liquid)?"0.0000":liquid.replace(" ENU", "");
                                        RefundRequest refundRequest = getAccountResponse.getRefund_request();
                                        if (refundRequest != null) {
                                            // The refund amounts are rewritten in place on the
                                            // response object, which is then handed to the view.
                                            refundRequest.setCpu_amount(refundRequest.getCpu_amount().replace(" ENU", ""));
                                            refundRequest.setNet_amount(refundRequest.getNet_amount().replace(" ENU", ""));
                                        }
                                        String staked = "0.0000";
                                        DelegatedBand delegatedBandwidth = getAccountResponse.getSelf_delegated_bandwidth();
                                        if (delegatedBandwidth != null) {
                                            String stakeCpu = delegatedBandwidth.getCpu_weight();
                                            String stakeNet = delegatedBandwidth.getNet_weight();
                                            stakeCpu = stakeCpu.replace(" ENU", "");
                                            stakeNet = stakeNet.replace(" ENU", "");
                                            BigDecimal stakeCpuD = new BigDecimal(stakeCpu);
                                            BigDecimal stakeNetD = new BigDecimal(stakeNet);
                                            // Example: a CPU weight of 1.0000 ENU and a NET weight
                                            // of 0.5000 ENU give staked 1.5000.
                                            staked = stakeCpuD.add(stakeNetD).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                                        }
                                        CpuLimit cpuLimit = getAccountResponse.getCpu_limit();
                                        NetLimit netLimit = getAccountResponse.getNet_limit();
                                        // RAM quota and usage are wrapped in a RamLimit, which the
                                        // fragment uses as the max and progress of its RAM bar.
                                        BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(getAccountResponse.getRam_quota(), getAccountResponse.getRam_usage());
                                        return new BalanceAndIndex(liquid, staked, cpuLimit, netLimit, ramLimit, refundRequest, index);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                // On any failure, the row's stored balance becomes
                                                // the liquid amount, with zero staked and no limits
                                                // or refund. The fragment's balance for this row
                                                // then stays the same apart from rounding down to
                                                // four places, and its bars are left alone.
                                                subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(), "0", null, null, null, null, index));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });
                        balanceRequests.add(getBalance);
                    } else {
                        rx.Observable<BalanceAndIndex> getEnuTokenBalance =
                                EosRpcService.getInstance().getApi().getCurrencyBalance(new GetBalanceRequest(tokenMarketBean.getAddress(), account, tokenMarketBean.getSymbol()))
                                .map(new Func1<JsonArray, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(JsonArray jsonArray) {

                                        String result = IoUtils.toJson2(jsonArray);
                                        // The balance is the text between the first two double
                                        // quotes of the serialized array. For a serialized
                                        // ["12.3400 ABC"] that is 12.3400 ABC, and an empty array
                                        // leaves 0.0000.
                                        String[] strings = result.split("\"");
                                        String balance = "0.0000";
                                        if (strings.length > 1) {
                                            balance = strings[1];
                                        }
                                        // Removing the symbol and trimming turns 12.3400 ABC into
                                        // 12.3400.
                                        if (balance.contains(tokenMarketBean.getSymbol())) {
                                            balance = balance.replace(tokenMarketBean.getSymbol(), "");
                                        }
                                        return new BalanceAndIndex(balance.trim(), index);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                // A failed request reports the row's stored balance,
                                                // so one error does not fail the whole zip.
                                                subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(), index));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });
                        balanceRequests.add(getEnuTokenBalance);
                    }
                }
                // Every request turns its errors into a single fallback item, so one failure does
                // not end the zip. The combined list keeps the results in the same order as the
                // requests.
                applyRxSchedulers(rx.Observable.zip(balanceRequests, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {

                        List<BalanceAndIndex> balances = new ArrayList<>();
                        for (Object object : args) {
                            balances.add((BalanceAndIndex) object);
                        }
                        return  balances;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // The view gets null, which the fragment treats as nothing to update.
                        if (isViewAttached()) {
                            getView().returnEnuTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                        // Results are dropped when the current wallet's address no longer matches
                        // the requested account, compared case-insensitively. This keeps a wallet
                        // that was switched during the requests from being overwritten.
                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(account)) {
                            if (isViewAttached()) {
                                getView().returnEnuTokenBalance(balanceAndIndices);
                            }
                        }

                    }
                });
            }
        }
    }
}
