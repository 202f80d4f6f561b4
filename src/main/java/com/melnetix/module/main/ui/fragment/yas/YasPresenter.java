/*
 * Builds the balance list for the active YAS wallet by querying all tokens at once and zipping the
 * results in token order. The native YAS token of eosio.token is read from the account endpoint,
 * which also gives liquid, staked, refund and resource-limit data. Every other token uses the
 * currency-balance endpoint. Each query falls back to the token's stored balance on error, so one
 * failed token does not fail the batch. The zipped list reaches the view only if the view is still
 * attached and the current wallet still has the queried address.
 */
package com.melnetix.module.main.ui.fragment.yas;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YasPresenter<V extends YasContract.View2> extends WalletPresenter<V> implements YasContract.Presenter<V> {

    @Inject
    public YasPresenter(Context mContext, WalletApi mWalletApi, PluginProvider plugins) {
        super(mContext, mWalletApi, plugins);
    }

    public void queryYasBalances(List<TokenMarketBean> tokens) {

        // With no active wallet or an empty address, no query is made and the view gets no
        // callback.
        final ActiveWallet activeWallet = getActiveWalletInfo();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();

            if (!TextUtils.isEmpty(address)) {

                // Holds one observable per token, in list order, each tagged with its list index.
                List<rx.Observable<BalanceAndIndex>> observableList = new ArrayList<>();
                for (int i = 0; i < tokens.size(); i++) {
                    TokenMarketBean bean = tokens.get(i);

                    if ("YAS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {

                        // 余额
                        final int position = i;
                        // For the native token the account call is used, and its response supplies
                        // both the balance and the resource data.
                        rx.Observable<BalanceAndIndex> observable = EosApiService.getInstance().getApi()
                                .getAccount(activeWallet.getAddress())
                                .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(GetAccountResponse data) {

                                        String liquid;
                                        String liquidBalance = data.getCore_liquid_balance();
                                        // Amount strings carry a " YAS" suffix, which is stripped
                                        // so BigDecimal can parse them. A missing liquid balance
                                        // counts as 0.0000.
                                        if (!TextUtils.isEmpty(liquidBalance))
                                            liquid = liquidBalance.replace(" YAS", "");
                                        else
                                            liquid = "0.0000";

                                        RefundRequest refundRequest = data.getRefund_request();
                                        // Refund amounts are stripped in place on the response
                                        // object, which is then passed to the fragment inside the
                                        // result.
                                        if (refundRequest != null) {
                                            refundRequest.setCpu_amount(refundRequest.getCpu_amount().replace(" YAS", ""));
                                            refundRequest.setNet_amount(refundRequest.getNet_amount().replace(" YAS", ""));
                                        }

                                        String staked = "0.0000";
                                        DelegatedBand delegatedBand = data.getSelf_delegated_bandwidth();
                                        if (delegatedBand != null) {
                                            String cpuStaked = delegatedBand.getCpu_weight().replace(" YAS", "");
                                            String netStaked = delegatedBand.getNet_weight().replace(" YAS", "");
                                            // Staked is CPU weight plus NET weight, cut to four
                                            // decimals. For example, "1.5000 YAS" and "0.2500 YAS"
                                            // give 1.7500.
                                            staked = new BigDecimal(cpuStaked).add(new BigDecimal(netStaked)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                                        }

                                        CpuLimit cpuLimit = data.getCpu_limit();   // cpu限额
                                        NetLimit netLimit = data.getNet_limit();   // net限额
                                        // RAM quota and usage are wrapped into one RamLimit, which
                                        // feeds the fragment's RAM bar.
                                        BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(data.getRam_quota(), data.getRam_usage());

                                        return new BalanceAndIndex(liquid, staked, cpuLimit, netLimit, ramLimit, refundRequest, position);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                subscriber.onNext(new BalanceAndIndex(bean.getBalance(), "0", null, null, null, null, position));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });
                        observableList.add(observable);

                    } else {

                        // 余额
                        final int position = i;
                        rx.Observable<BalanceAndIndex> observable = EosApiService.getInstance().getApi()
                                .getCurrencyBalance(new GetBalanceRequest(bean.getAddress(), address, bean.getSymbol()))
                                .map(new Func1<JsonArray, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(JsonArray jsonArray) {
                                        // The JSON array is turned into text and split on double
                                        // quotes, so the first quoted string becomes the balance.
                                        // For example, ["12.3400 ABC"] yields 12.3400 once the
                                        // symbol and spaces are removed, and an empty array leaves
                                        // 0.0000.
                                        String tokenJson = IoUtils.toJson2(jsonArray);
                                        String balance = "0.0000";

                                        String[] tmpBanlance = tokenJson.split("\"");
                                        if (tmpBanlance.length > 1) {
                                            balance = tmpBanlance[1];
                                        }
                                        if (balance.contains(bean.getSymbol()))
                                            balance = balance.replace(bean.getSymbol(), "");
                                        return new BalanceAndIndex(balance.trim(), position);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                subscriber.onNext(new BalanceAndIndex(bean.getBalance(), position));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });

                        observableList.add(observable);
                    }
                }

                // zip waits for every observable and emits their results in the order of
                // observableList, which matches token order.
                applyRxSchedulers(rx.Observable.zip(observableList, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> objects = new ArrayList<>();
                        for (Object object : args) {
                            objects.add((BalanceAndIndex) object);
                        }
                        return objects;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error in the batch reports null, which the fragment treats as no
                        // update.
                        if (isViewAttached()) {
                            ((YasContract.View2) getView()).returnYasTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> data) {
                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        // Results for an address the user has switched away from are discarded.
                        if(wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                            if (isViewAttached()) {
                                ((YasContract.View2) getView()).returnYasTokenBalance(data);
                            }
                        }
                    }
                });
            }
        }
    }
}
