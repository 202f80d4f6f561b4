/*
 * Fetches on-chain balances for every token in a list and hands them to the attached view as one
 * list. loadBalances builds one request per token. For the TLOS token on eosio.token it reads the
 * whole account and derives liquid, staked, refund and resource figures; for any other token it
 * asks for the balance of that contract and symbol. A failed request falls back to the token's
 * stored balance. The requests are zipped into one list in input order, and the list reaches the
 * view only if the view is still attached and the wallet address has not changed.
 */
package com.melnetix.module.main.ui.fragment.telos;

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

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TelosBalancePresenter<V extends TelosBalanceContract.TelosBalanceView> extends WalletPresenter<V> implements TelosBalanceContract.TelosBalancePresenterContract<V> {

    @Inject
    public TelosBalancePresenter(Context context, WalletApi apiService, PluginProvider plugins) {
        super(context,apiService,plugins);
    }

    /**
     * Returns without sending any request when there is no active wallet or its address is empty.
     * Each BalanceAndIndex carries the loop position i, which the view uses to find the row again.
     */
    public void loadBalances(List<TokenMarketBean> datas) {
        ActiveWallet address = getNodeConfig().getActiveWallet();
        if (address == null)return;
        String tos = address.getAddress();
        if (!TextUtils.isEmpty(tos)) {
            List<rx.Observable<BalanceAndIndex>> observables = new ArrayList<>();
            for (int i = 0; i < datas.size(); i ++){
                final TokenMarketBean data = datas.get(i);
                final int index = i;
                // Only the TLOS symbol on the eosio.token contract takes the account path; a TLOS
                // symbol on any other contract is handled like other tokens.
                if ("TLOS".equals(data.getSymbol()) && "eosio.token".equals(data.getAddress())){
                    observables.add(TelosManager.getInstance().getRpcClient().getAccount(tos).map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(GetAccountResponse response) {
                            // Amounts arrive as text such as "12.3456 TLOS". Stripping " TLOS"
                            // leaves "12.3456" for BigDecimal parsing, and a missing liquid
                            // balance becomes "0.0000".
                            String core_liquid_balance = response.getCore_liquid_balance();
                            if (!TextUtils.isEmpty(core_liquid_balance))
                                core_liquid_balance = core_liquid_balance.replace(" TLOS","");
                            else
                                core_liquid_balance = "0.0000";
                            // The refund amounts are rewritten in place to bare numbers, so the
                            // view can add them with BigDecimal.
                            RefundRequest refundRequest = response.getRefund_request();
                            if (refundRequest != null){
                                refundRequest.setCpu_amount(refundRequest.getCpu_amount().replace(" TLOS",""));
                                refundRequest.setNet_amount(refundRequest.getNet_amount().replace(" TLOS",""));
                            }
                            DelegatedBand delegatedBand = response.getSelf_delegated_bandwidth();
                            String staked = "0.0000";
                            if (delegatedBand != null){
                                String cpu_stake = delegatedBand.getCpu_weight().replace(" TLOS","");
                                String net_stake = delegatedBand.getNet_weight().replace(" TLOS","");
                                // Staked is CPU weight plus NET weight, truncated to four places:
                                // "1.0000 TLOS" and "0.5000 TLOS" give "1.5000".
                                staked = new BigDecimal(cpu_stake).add(new BigDecimal(net_stake)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            CpuLimit cpuLimit = response.getCpu_limit();
                            NetLimit netLimit = response.getNet_limit();
                            BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(response.getRam_quota(),response.getRam_usage());
                            return new BalanceAndIndex(core_liquid_balance,staked,cpuLimit,netLimit,ramLimit,refundRequest,index);
                        }
                    }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                        // This handler comes after map, so a failed request and an exception
                        // thrown inside map both end here. The fallback emits one item, so the zip
                        // below still receives a value for this token.
                        @Override
                        public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            // on failure keep the token's current balance
                            return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    // The stored balance is passed as liquid, with staked "0" and
                                    // no refund or limits. The view then recomputes the TLOS total
                                    // as that same stored balance.
                                    subscriber.onNext(new BalanceAndIndex(data.getBalance(),"0",null,null,null,null,index));
                                    subscriber.onCompleted();
                                }
                            });

                        }
                    }));
                }else {
                    // For other tokens the request names the token contract (data.getAddress()),
                    // the wallet account and the symbol.
                    observables.add(TelosManager.getInstance().getRpcClient().getBalance(new GetBalanceRequest(data.getAddress(),tos,data.getSymbol()))
                            .map(new Func1<JsonArray, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(JsonArray jsonArray) {
                                    // The amount is taken from between the first pair of double
                                    // quotes in the serialized array. For ["12.3456 ABC"] that is
                                    // "12.3456 ABC"; removing the symbol and trimming gives
                                    // "12.3456". If the text has no quote, the result stays
                                    // "0.0000".
                                    String json = IoUtils.toJson2(jsonArray);
                                    String[] jsons = json.split("\"");
                                    String result = "0.0000";
                                    if (jsons.length > 1)
                                        result = jsons[1];
                                    if (result.contains(data.getSymbol()))
                                        result = result.replace(data.getSymbol(), "");
                                    return new BalanceAndIndex(result.trim(),index);
                                }
                            })
                            .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            // On failure the token keeps its stored balance.
                                            subscriber.onNext(new BalanceAndIndex(data.getBalance(),index));
                                            subscriber.onCompleted();
                                        }
                                    });

                                }
                            }));

                }
            }
            // zip waits for one item from every request and passes them in the order the
            // observables were added, which is the order of datas.
            applyRxSchedulers(rx.Observable.zip(observables, new FuncN< List<BalanceAndIndex>>() {
                @Override
                public  List<BalanceAndIndex> call(Object... objects) {
                    List<BalanceAndIndex> result = new ArrayList<>();
                    for (Object o : objects){
                        result.add((BalanceAndIndex) o);
                    }
                    return result;
                }
            })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                @Override
                public void onApiError(ApiException e) {
                    // On error the view gets null, which it treats as nothing to update.
                    if (isViewAttached())
                        getView().returnTelosTokenBalance(null);
                }

                @Override
                public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                    // ignore results if the active wallet changed meanwhile
                    BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
                    // The check reads AppDataManager's wallet, not the node config used above, and
                    // compares its address with tos ignoring case. A null wallet also drops the
                    // result.
                    if (baseWallet != null && baseWallet.getAddress().equalsIgnoreCase(tos)){
                        if (isViewAttached()){
                            getView().returnTelosTokenBalance(balanceAndIndices);
                        }
                    }
                }
            });
        }
    }
}
