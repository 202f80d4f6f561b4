/*
 * Fetches token balances for the active Flow wallet one token at a time and hands them to the
 * view. queryBalances looks up the chain plugin and the wallet address, then starts a one-item Rx
 * stream bound to the view's lifecycle, whose onNext begins fetchNextBalance. That method moves a
 * shared index array through the token list and recurses from each plugin callback. When the index
 * passes the end, it calls postBalances, which delivers the list only if the current wallet still
 * has the queried address.
 */
package com.melnetix.module.main.ui.fragment.flow;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FlowPresenter<V extends FlowContract.View2> extends WalletPresenter<V> implements FlowContract.Presenter<V> {

    @Inject
    public FlowPresenter(Context mContext, WalletApi mWalletApi, PluginProvider plugins) {
        super(mContext, mWalletApi, plugins);
    }

    @Override
    public void queryBalances(List<TokenMarketBean> tokens) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        Plugin plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        // An empty address skips the whole query, so the view gets no callback in that case.
        String address = getNodeConfig().getActiveWallet().getAddress();

        final List<BalanceAndIndex> balances = new ArrayList<>();
        if (!TextUtils.isEmpty(address)) {
            // A one-element array serves as a counter that the anonymous callbacks can advance,
            // because captured locals must be effectively final.
            final int[] indexes = {0};
            // The stream carries only the counter. Its purpose is to run the start through the
            // schedulers and the view's lifecycle binding.
            rx.Observable.just(indexes)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(((FlowContract.View2)getView()).bindLifecycle())
                    .subscribe(new BaseSubscriber<int[]>() {

                        @Override
                        public void onError(ApiException e) {
                            if (getView() != null) {
                                ((FlowContract.View2)getView()).onError(e);
                            }
                        }

                        @Override
                        public void onNext(int[] o) {
                            fetchNextBalance(tokens, balances, address, plugin, indexes);
                        }
                    });
        }
    }

    /**
     * Sends the collected list through applyRxSchedulers before delivering it. If that stream
     * errors, the same list is still delivered to an attached view, without the address check.
     */
    public void postBalances(final List<BalanceAndIndex> balances, final String address) {
        applyRxSchedulers(rx.Observable.<List<BalanceAndIndex>>just(balances))
                .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()) {
                            ((FlowContract.View2) getView()).returnErc20TokenBalance(balances);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        // If the user switched wallets while the queries ran, the results belong
                        // to another address and are dropped. The comparison ignores case.
                        if(wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                            if(isViewAttached()) {
                                ((FlowContract.View2) getView()).returnErc20TokenBalance(balanceAndIndices);
                            }
                        }
                    }
                });
    }

    // Queries one token after the other; a failed query keeps the token's stored balance.
    public void fetchNextBalance(final List<TokenMarketBean> tokens, final List<BalanceAndIndex> balances,
                                 final String walletAddress, final Plugin plugin, final int[] indexes) {
        // Recursion ends when the counter reaches tokens.size(). An empty token list goes straight
        // to postBalances with an empty list.
        if(indexes[0] < tokens.size()) {
            final TokenMarketBean tokenMarket = tokens.get(indexes[0]);
            String address = tokenMarket.getAddress();

            plugin.getTokenBalance(JsParams.buildAlgorithmParams(getFlowAccessApi(), walletAddress, address), new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(String value) {
                    // Each entry keeps the index it was queried at, so the third token gets index
                    // 2, and the fragment maps that index back to a row.
                    balances.add(new BalanceAndIndex(value, indexes[0]));
                    indexes[0] = indexes[0] + 1;
                    fetchNextBalance(tokens, balances, walletAddress, plugin, indexes);
                }

                @Override
                public void errorException(ApiException e) {
                    // On failure the token's stored balance is reported under the same index, so
                    // every token still gets an entry.
                    balances.add(new BalanceAndIndex(tokenMarket.getBalance(), indexes[0]));
                    indexes[0] = indexes[0] + 1;
                    fetchNextBalance(tokens, balances, walletAddress, plugin, indexes);
                }
            });
        } else {
            postBalances(balances, walletAddress);
        }
    }
}
