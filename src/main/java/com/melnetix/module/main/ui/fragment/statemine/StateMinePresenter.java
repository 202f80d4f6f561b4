/*
 * Loads balances for a token list one token at a time through the active chain's plugin and hands
 * the collected results to the view. loadBalances resolves the plugin for the current block chain
 * and the active wallet's address. It then starts queryBalances with an empty result list and a
 * counter at zero. Each step creates a PluginSubscriber, whose callback adds a result, advances
 * the counter and calls queryBalances again. When the counter reaches the list size,
 * returnBalances delivers the list, but only if the same wallet is still active.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StateMinePresenter<V extends StateMineContract.View2> extends WalletPresenter<V> implements StateMineContract.Presenter<V> {

    @Inject
    public StateMinePresenter(Context context, WalletApi walletApi, PluginProvider pluginManager) {
        super(context, walletApi, pluginManager);
    }

    public void loadBalances(List<TokenMarketBean> data) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        Plugin plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        String address = getNodeConfig().getActiveWallet().getAddress();
        List<BalanceAndIndex> balances = new ArrayList<>();
        // With an empty wallet address the walk never starts and the view is not called.
        if (!TextUtils.isEmpty(address)) {
            // The counter lives in a one-element array so that every step's callback can advance
            // the same value.
            queryBalances(data, balances, address, plugin, new int[] {0});
        }
    }

    public void returnBalances(List<BalanceAndIndex> result, final String address) {
        applyRxSchedulers(Observable.just(result)).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onApiError(ApiException e) {
                // On error the view still receives the list collected so far.
                if (isViewAttached()) {
                    getView().showBalances(result);
                }
            }

            @Override
            public void onNext(List<BalanceAndIndex> balances) {
                BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                // Results for a wallet that is no longer the active one are dropped.
                if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                    if (isViewAttached()) {
                        getView().showBalances(balances);
                    }
                }
            }
        });
    }

    // Tokens are queried one after another; indices[0] is the position of the token being queried.
    public void queryBalances(final List<TokenMarketBean> tokenMarkets, final List<BalanceAndIndex> balances, final String address, Plugin plugin, int[] indices) {
        // An empty token list goes straight to returnBalances with no entries.
        if (indices[0] < tokenMarkets.size()) {
            TokenMarketBean tokenMarket = tokenMarkets.get(indices[0]);

            PointBean point = getPoint(19018);

            // The plugin is delivered on the main thread, so PluginSubscriber starts each balance
            // query from there.
            Observable.just(plugin).observeOn(AndroidSchedulers.mainThread()).subscribe(new PluginSubscriber(this, address, point, tokenMarket, tokenMarkets, indices, balances));
        } else {
            returnBalances(balances, address);
        }
    }
}
