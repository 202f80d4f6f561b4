/*
 * Fetches token balances for the active wallet one token at a time and hands the collected list to
 * the attached view. loadTokenBalances looks up the plugin for the current block chain and the
 * wallet address. It then posts a one-element counter through the Rx scheduler chain bound to the
 * view's lifecycle, and its onNext starts fetchBalances. Each fetchBalances step asks the plugin
 * for the balance of the token at the counter and appends a BalanceAndIndex whether the call
 * succeeds or fails. It then advances the counter and recurses from the callback, so requests run
 * strictly in sequence. When the counter reaches the list size, sendBalances delivers the list to
 * the view.
 */
package com.melnetix.module.main.ui.fragment.erc20;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;

import rx.Observable;

public class Erc20PresenterImpl<V extends Erc20Contract.Erc20View> extends WalletPresenter<V>
        implements Erc20Contract.Erc20Presenter<V> {

    @Inject
    public Erc20PresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTokenBalances(List<TokenMarketBean> tokenMarkets) {
        BlockChainBean mBlockChainBean = AppDataManager.getInstance().getBlockChain();
        Plugin plugin = getPluginConfig().getPlugin(mBlockChainBean.getBlockChain());
        String address = getNodeConfig().getActiveWallet().getAddress();
        final List<BalanceAndIndex>  balances = new ArrayList<>();
        // With an empty wallet address no request is made and the view gets no callback at all.
        if (!TextUtils.isEmpty(address)){
            // A one-element array serves as a counter that the anonymous callbacks can change. A
            // plain local int could not be changed from them. Every fetchBalances step of this
            // load shares this single array.
            int[] index = new int[1];
            index[0] = 0;
            // The chain calls getView() while it is being built, so the view must already be
            // attached when this runs.
            Observable.just(index)
                    .compose(RxSchedulers.<int[]>compatT())
                    .compose(((Erc20Contract.Erc20View) getView()).bindLifecycle())
                    .subscribe(new BaseSubscriber<int[]>() {
                        @Override
                        public void onApiError(ApiException e) {
                            if (getView() != null){
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(int[] i) {
                            // The first fetch starts only after the scheduler switch, using the
                            // same counter object that was emitted.
                            fetchBalances(tokenMarkets, balances, address, plugin, index);
                        }
                    });
        }
    }

    /**
     * Re-emits the finished list through applyRxSchedulers. The list reaches the view only if the
     * wallet active at that moment still has the address the balances were fetched for, so results
     * for a wallet switched away mid-load are dropped.
     */
    public void sendBalances(final List<BalanceAndIndex> balances, String address){
        applyRxSchedulers(Observable.<List<BalanceAndIndex>>just(balances))
                .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // On an error the original list is still delivered, without the
                        // active-wallet address check.
                        if (isViewAttached()){
                            getView().returnErc20TokenBalance(balances);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> beans) {
                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address) &&
                                isViewAttached()){
                            getView().returnErc20TokenBalance(beans);
                        }
                    }
                });
    }

    /**
     * Expects index[0] to start at 0 and balances to start empty. Each call handles exactly one
     * token or, once past the end, finishes.
     */
    public void fetchBalances(List<TokenMarketBean> tokenMarkets, final List<BalanceAndIndex> balances,
                              final String address, final Plugin plugin, final int [] index){
        if (index[0] < tokenMarkets.size()) {
            final TokenMarketBean token = tokenMarkets.get(index[0]);
            String mock2;
            // A token with symbol "RBTC" and an empty address is queried with a null token
            // address. Every other token passes its own address.
            if ("RBTC".equals(token.getSymbol()) && "".equals(token.getAddress())) {
                mock2 = null;
            } else {
                mock2 = token.getAddress();
            }
            plugin.getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), address, mock2), new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(String balance) {
                    // The entry records the index it was requested for before the counter moves
                    // on. With three tokens, entries arrive with indexes 0, 1 and 2 in that order.
                    balances.add(new BalanceAndIndex(balance, index[0]));
                    index[0]++;
                    fetchBalances(tokenMarkets, balances, address, plugin, index);
                }

                @Override
                public void errorException(ApiException e) {
                    // On failure the token's stored balance is reused, so a failed token still
                    // produces one entry and the list stays as long as tokenMarkets.
                    balances.add(new BalanceAndIndex(token.getBalance(), index[0]));
                    index[0]++;
                    fetchBalances(tokenMarkets, balances, address, plugin, index);
                }
            });
        }else {
            // Reached once index[0] equals the list size. An empty tokenMarkets list comes
            // straight here and sends an empty list, which RskFragment ignores.
            sendBalances(balances, address);
        }
    }

}
