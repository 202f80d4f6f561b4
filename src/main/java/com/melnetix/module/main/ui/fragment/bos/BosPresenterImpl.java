/*
 * Fetches balances for every token in the wallet list against the BOS chain RPC service and
 * reports them to the view in one batch. The BOS/eosio.token entry gets a full account query,
 * which yields liquid, staked, refund and resource-limit data; every other token gets a balance
 * query. Each request is tagged with its position in the input list, falls back to the token's
 * stored balance on error, and all requests are zipped so the view is called once. Results reach
 * the view only if it is still attached and the active wallet address has not changed since the
 * request.
 */
package com.melnetix.module.main.ui.fragment.bos;

import android.content.Context;
import android.text.TextUtils;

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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import eos.bos.BosManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

public class BosPresenterImpl<V extends BosContract.BosView> extends WalletPresenter<V> implements BosContract.BosPresenter<V> {

    @Inject
    public BosPresenterImpl(Context context, WalletApi api, PluginProvider bhp) {
        super(context, api, bhp);
    }


    /**
     * Nothing is requested when there is no active wallet or its address is empty.
     */
    public void loadBosBalances(final List<TokenMarketBean> beans) {
        final ActiveWallet wallet = getActiveWalletInfo();
        if(wallet!=null){
            String address = wallet.getAddress();

            if(!TextUtils.isEmpty(address)) {
                List<rx.Observable<BalanceAndIndex>> observables = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    final int index = i;
                    final TokenMarketBean bean = beans.get(i);
                    // Only the entry with symbol BOS and address eosio.token uses the account
                    // query; every other entry, including other BOS-symbol tokens, uses
                    // getBalance.
                    if ("BOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {
                        rx.Observable<BalanceAndIndex> EosObservable = BosManager.getInstance().getEosRpcService().getAccount(wallet.getAddress()).map(
                                new Func1<GetAccountResponse, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(GetAccountResponse accoutResponse) {

                                        //balance
                                        String liquidBalanceStr = accoutResponse.getCore_liquid_balance();
                                        // Liquid balance falls back to "0.0000" when the response
                                        // has none. Otherwise the " BOS" suffix is removed, e.g.
                                        // "12.5000 BOS" becomes "12.5000".
                                        String liquid = "0.0000";
                                        if(!TextUtils.isEmpty(liquidBalanceStr)) {
                                            liquid = liquidBalanceStr.replace(" BOS", "");
                                        }
                                        RefundRequest refund_request = accoutResponse.getRefund_request();
                                        if(refund_request!=null){
                                            // The refund amounts are stripped of their suffix in
                                            // place on the response object, which is passed on to
                                            // the view and later parsed with BigDecimal.
                                            refund_request.setCpu_amount(refund_request.getCpu_amount().replace(" BOS",""));
                                            refund_request.setNet_amount(refund_request.getNet_amount().replace(" BOS",""));
                                        }
                                        DelegatedBand self_delegated_bandwidth = accoutResponse.getSelf_delegated_bandwidth();
                                        String staked = "0.0000";
                                        if(self_delegated_bandwidth!=null){
                                            String cpu_staked = self_delegated_bandwidth.getCpu_weight().replace(" BOS", "");
                                            String net_staked = self_delegated_bandwidth.getNet_weight().replace(" BOS", "");
                                            // Staked is the self-delegated CPU weight plus the NET
                                            // weight, truncated to 4 decimals. Example: "1.0000
                                            // BOS" and "0.5000 BOS" give "1.5000".
                                            staked = new BigDecimal(cpu_staked).add(new BigDecimal(net_staked)).setScale(4, RoundingMode.DOWN).toPlainString();
                                        }
                                        //资源
                                        CpuLimit cpu_limit = accoutResponse.getCpu_limit();
                                        NetLimit net_limit = accoutResponse.getNet_limit();
                                        // RAM data comes as quota and usage fields and is wrapped
                                        // here so the view can treat it like the CPU and NET
                                        // limits.
                                        BalanceAndIndex.RamLimit ram_limit = new BalanceAndIndex.RamLimit(accoutResponse.getRam_quota(),
                                                accoutResponse.getRam_usage());
                                        return new BalanceAndIndex(liquid, staked, cpu_limit, net_limit, ram_limit, refund_request, index);
                                    }
                                }
                        ).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                            @Override
                            public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                    @Override
                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                        subscriber.onNext(new BalanceAndIndex(bean.getBalance(), "0", null, null, null, null, index));
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        });
                        observables.add(EosObservable);
                    } else {
                        rx.Observable<BalanceAndIndex> observable =
                                BosManager.getInstance().getEosRpcService().getBalance(new GetBalanceRequest(bean.getAddress(),
                                        address, bean.getSymbol())).map(new Func1<JsonArray, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(JsonArray jsonArray) {
                                        // The balance is taken as the text between the first two
                                        // double quotes of the serialized array. If the serialized
                                        // array is ["12.3456 ABC"], it splits into "[", "12.3456
                                        // ABC" and "]", so strings[1] is used. With no quote
                                        // present it stays "0.0000".
                                        String[] strings = IoUtils.toJson2(jsonArray).split("\"");
                                        String balance = "0.0000";
                                        if (strings.length > 1) {
                                            balance = strings[1];
                                        }
                                        // Removing the symbol and trimming turns "12.3456 ABC"
                                        // into "12.3456".
                                        if (balance.contains(bean.getSymbol()))
                                            balance = balance.replace(bean.getSymbol(), "");

                                        return new BalanceAndIndex(balance.trim(), index);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                // As with the account query, a failed balance
                                                // request becomes the stored balance under the same
                                                // index, so the zip still completes.
                                                subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                });

                        observables.add(observable);
                    }
                }
                // zip waits for one item from each request and passes them in the order the
                // observables were added. The indices carried inside each result, not this order,
                // are what the view uses to find entries.
                applyRxSchedulers(rx.Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> list = new ArrayList<>();
                        for (Object o : args) {
                            list.add((BalanceAndIndex) o);
                        }
                        return list;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // An error reaching the subscriber is reported as a null list, which the
                        // view ignores.
                        if (isViewAttached()) {
                            getView().returnBosTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(final List<BalanceAndIndex> balanceAndIndexes) {
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        // The current wallet address is compared with the one requested, ignoring
                        // case, so results fetched for a wallet that has since been switched are
                        // dropped.
                        if (bwa != null && bwa.getAddress().equalsIgnoreCase(address) && isViewAttached()) {
                            getView().returnBosTokenBalance(balanceAndIndexes);
                        }
                    }
                });
            }
        }
    }
}
