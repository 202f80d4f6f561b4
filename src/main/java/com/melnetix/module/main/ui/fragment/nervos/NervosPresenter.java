/*
 * Fetches token balances for the active wallet through the Nervos plugin and delivers them to the
 * view. loadBalances resolves the chain's plugin and the active address, then starts the first
 * query through an Rx stream scheduled io-to-main and bound to the view lifecycle.
 * queryNextBalance walks the token list one token at a time: each plugin callback appends a
 * balance-index pair, advances a shared one-element counter and recurses. After the last token,
 * returnBalances hands the whole list to the view, but only if the same wallet is still selected.
 */
package com.melnetix.module.main.ui.fragment.nervos;

import android.content.Context;
import android.text.TextUtils;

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
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.WalletApi;

public class NervosPresenter<V extends NervosContract.View2> extends WalletPresenter<V>
        implements NervosContract.Presenter<V> {

    @Inject
    public NervosPresenter(Context mContext,
                           WalletApi mDataManager,
                           PluginProvider pluginsProvider) {
        super(mContext, mDataManager, pluginsProvider);
    }


    @Override
    public void loadBalances(List<TokenMarketBean> data) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        // The plugin is looked up from the current blockchain, and this one plugin instance serves
        // every token query in the run.
        Plugin plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        String address = getNodeConfig().getActiveWallet().getAddress();
        List<BalanceAndIndex> balanceAndIndexList = new ArrayList<>();
        // With an empty active address nothing is queried and the view is never called back.
        if (!TextUtils.isEmpty(address)) {
            // The counter is a one-element array so the anonymous callbacks can advance the same
            // value. It starts at 0, the first index of data.
            final int[] i = {0};
            rx.Observable.just(i)
                    .compose(RxSchedulers.ioToMain())
                    .compose(getView().bindLifecycle())
                    .subscribe(new BaseSubscriber<int[]>() {
                        @Override
                        public void onFailure(ApiException e) {
                            if (getView() != null) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(int[] counter) {
                            // counter is the same array as i, so the chain starts at index 0.
                            queryNextBalance(data, balanceAndIndexList, address, plugin, i);
                        }
                    });
        }

    }


    public void returnBalances(List<BalanceAndIndex> balanceAndIndexList, String address) {
        applyRxSchedulers(rx.Observable.just(balanceAndIndexList)).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onFailure(ApiException e) {
                if (isViewAttached()) {
                    // On failure the gathered list is still delivered, without the wallet-address
                    // check done in onNext.
                    getView().returnErc20TokenBalance(balanceAndIndexList);
                }
            }

            @Override
            public void onNext(List<BalanceAndIndex> data) {
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                if (bwa != null) {
                    // The reply is dropped if the selected wallet changed while the queries ran.
                    // The check compares, ignoring case, against the address captured at the
                    // start.
                    if (bwa.getAddress().equalsIgnoreCase(address)) {
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(data);
                        }
                    }
                }

            }
        });
    }

    public void queryNextBalance(List<TokenMarketBean> data, List<BalanceAndIndex> balanceAndIndexList, String address, Plugin plugin, final int[] i) {
        if (i[0] < data.size()) {
            final TokenMarketBean tmb = data.get(i[0]);
            String tokenAddress;
            if ("CKB".equals(tmb.getSymbol()) && "".equals(tmb.getAddress())) {
                tokenAddress = "";
            } else {
                tokenAddress = tmb.getAddress();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("ckbAddressApi", getNodeConfig().getAccountInfo(address));
            map.put("address", address);
            map.put("contractAddress", tokenAddress);
            map.put("rpc", getNodeConfig().getPoint(27).getUrl());
            plugin.getTokenBalance(map, new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(String balance) {
                    balanceAndIndexList.add(new BalanceAndIndex(balance, i[0]));
                    i[0]++;
                    queryNextBalance(data, balanceAndIndexList, address, plugin, i);
                }

                @Override
                public void errorException(ApiException apiException) {
                    // A failed query keeps the token's stored balance. Each answered query
                    // therefore adds exactly one pair, and the indexes stay aligned with data.
                    balanceAndIndexList.add(new BalanceAndIndex(tmb.getBalance(), i[0]));
                    i[0]++;
                    queryNextBalance(data, balanceAndIndexList, address, plugin, i);

                }
            });
        } else {
            // This is reached once i passes the last token. For an empty list it runs right away
            // with an empty result.
            returnBalances(balanceAndIndexList, address);
        }
    }
}
