/*
 * Loads, for one chain name, the wallets that can be imported across chains and hands them to a
 * callback as display groups. loadCrossChainWallets builds an RxJava Observable that asks the node
 * configuration for pairs of chain and wallet list. A map step turns each pair that has wallets
 * into a CrossChainBean holding the chain's icon, name and wallets. The stream then goes through
 * the shared RxSchedulers transformer and is delivered by a ProgressSubscriber. The injected
 * constructor only forwards its dependencies to WalletPresenter.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.CrossChainBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import org.apache.commons.lang3.tuple.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class EthImportByOtherChainPresenter<V extends EthImportWalletContract.EthImportWalletView>
        extends WalletPresenter<V> implements EthImportWalletContract.EthImportWalletPresenterContract<V> {

    @Inject
    public EthImportByOtherChainPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    public void loadCrossChainWallets(String protocolVersion, CrossChainCallback callback) {

        rx.Observable.create((rx.Observable.OnSubscribe<List<Pair<BlockChainBean, List<BaseWalletAbstract>>>>) subscriber -> {
            // The same protocolVersion string is used twice: to look up the block system in the
            // registry and as the chain name for the wallet search. One list is emitted before
            // completion, so the map step runs once per call.
            subscriber.onNext(getNodeConfig().findBlockChainWallets(blockchain.config.BlockChainRegistry.getInstance().getBlockSystemByChainName(protocolVersion), protocolVersion));
            subscriber.onCompleted();
        }).map(pairs -> {
            ArrayList<CrossChainBean> crossChainBeans = new ArrayList<>();
            for (Pair<BlockChainBean, List<BaseWalletAbstract>> pair : pairs) {
                List<BaseWalletAbstract> baseWalletAbstracts = pair.getRight();
                // Pairs whose wallet list is null or empty are dropped. For example, pairs (A,
                // [w1]) and (B, []) give one bean, for A. If no chain has wallets, the callback
                // gets an empty list.
                if (baseWalletAbstracts != null && !baseWalletAbstracts.isEmpty()) {
                    BlockChainBean blockChainBean = pair.getLeft();
                    // The wallets are put into a new ArrayList element by element, so the bean
                    // holds its own list object rather than the pair's list.
                    ArrayList<BaseWalletAbstract> wallets = new ArrayList<>();
                    for (BaseWalletAbstract baseWalletAbstract : baseWalletAbstracts) {
                        wallets.add(baseWalletAbstract);
                    }
                    crossChainBeans.add(new CrossChainBean(blockChainBean.getBlockChainIconLogo(), blockChainBean.getBlockChainName(), wallets));
                }
            }
            return crossChainBeans;
        }).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<ArrayList<CrossChainBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // API errors are handled only by the base subscriber. The callback is not called
                // when loading fails.
                super.onApiError(e);
            }

            @Override
            public void onNext(ArrayList<CrossChainBean> crossChainsChains) {
                // Called with the whole list built by the map step, which may be empty.
                callback.onCrossChainLoaded(crossChainsChains);
            }
        });

    }

    public interface CrossChainCallback {
        void onCrossChainLoaded(ArrayList<CrossChainBean> crossChainBeans);
    }
}
