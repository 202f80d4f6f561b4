/*
 * Loads the wallets held on each blockchain related to one chain name and delivers them to a
 * callback as CrossChainBean entries. The public method builds one Rx pipeline in four steps: a
 * source that runs a single node-configuration lookup, a map that filters and converts the result,
 * the RxSchedulers.io() transformer, and a ProgressSubscriber that forwards the converted list.
 * The presenter receives its dependencies only through the injected constructor and passes them to
 * WalletPresenter.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.CrossChainBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import org.apache.commons.lang3.tuple.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class CrossChainPresenter<V extends CrossChainContract.CrossChainView> extends WalletPresenter<V>
        implements CrossChainContract.CrossChainPresenterContract<V> {

    @Inject
    public CrossChainPresenter(Context context,
                               WalletApi walletModel,
                               PluginProvider pluginManager) {
        super(context, walletModel, pluginManager);
    }

    /**
     * 获取钱包列表
     */
    public void loadCrossChainWallets(String chainName, CrossChainCallback callback) {
        // The source emits exactly one list and then completes. The lookup runs when the pipeline
        // is subscribed, and the block system it needs is derived from chainName by
        // BlockChainRegistry.
        rx.Observable.create((rx.Observable.OnSubscribe<List<Pair<BlockChainBean, List<BaseWalletAbstract>>>>) subscriber -> {
            subscriber.onNext(getNodeConfig().findBlockChainWallets(BlockChainRegistry.getInstance().getBlockSystemByChainName(chainName), chainName));
            subscriber.onCompleted();
        }).map(pairs -> {

                ArrayList<CrossChainBean> crossChainBeans = new ArrayList<>();
                for (Pair<BlockChainBean, List<BaseWalletAbstract>> pair : pairs) {
                    List<BaseWalletAbstract> value = pair.getRight();
                    // Blockchains whose wallet list is null or empty are dropped. For example,
                    // pairs (A, [w1, w2]) and (B, []) yield one bean, for A, holding two wallets.
                    if (value == null || value.isEmpty()) continue;

                    BlockChainBean key = pair.getLeft();



                    // Copies the wallets into a new ArrayList, so each bean holds its own list
                    // object rather than the one the lookup returned.
                    ArrayList<BaseWalletAbstract> walletAbstracts = new ArrayList<>();
                    for (BaseWalletAbstract walletAbstract: value){
                        walletAbstracts.add(walletAbstract);
                    }
                    crossChainBeans.add(new CrossChainBean(key.getBlockChainIconLogo(),
                            key.getBlockChainName(),
                            walletAbstracts));
                }
                return crossChainBeans;
        })
                .compose(RxSchedulers.io())
                .subscribe(new ProgressSubscriber<ArrayList<CrossChainBean>>() {

                    @Override
                    public void onNext(ArrayList<CrossChainBean> list) {
                        // The list is empty when no blockchain has wallets, and the callback still
                        // receives it.
                        callback.onCrossChainLoaded(list);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Errors go only to ProgressSubscriber's handling, so the callback is not
                        // called when the load fails.
                        super.onError(ex);
                    }
                });
    }

    public interface CrossChainCallback {

        void onCrossChainLoaded(ArrayList<CrossChainBean> crossChainBeans);
    }
}
