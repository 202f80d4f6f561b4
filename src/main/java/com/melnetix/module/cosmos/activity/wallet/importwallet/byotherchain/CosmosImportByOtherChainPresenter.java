/*
 * Builds the list of other chains that hold wallets, for the chain-selection screen.
 * loadCrossChains looks up the wallets grouped by chain, keeps only the chains that have any, and
 * turns each one into a CrossChainBean. The result is handed back through CrossChainCallback
 * rather than through the view interface. The Rx chain emits a single value and then completes.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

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

import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class CosmosImportByOtherChainPresenter<V extends ImportByOtherChainContract.View> extends WalletPresenter<V> implements ImportByOtherChainContract.Presenter<V> {

    @Inject
    public CosmosImportByOtherChainPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    /**
     * A one-shot result hook. The list it receives is never null, because the map step always
     * builds one.
     */
    public interface CrossChainCallback {
        void onCrossChainsLoaded(ArrayList<CrossChainBean> crossChains);
    }

    /**
     * The blockchain name serves twice: it resolves the block system through BlockChainRegistry,
     * and it is passed as-is to findBlockChainWallets.
     */
    public void loadCrossChains(String blockchain, final CrossChainCallback callback) {
        // The lookup runs inside Observable.create, so it happens on subscription and not when
        // loadCrossChains is called.
        rx.Observable.create((rx.Observable.OnSubscribe<List<Pair<BlockChainBean, List<BaseWalletAbstract>>>>) subscriber -> {
            subscriber.onNext(getNodeConfig().findBlockChainWallets(BlockChainRegistry.getInstance().getBlockSystemByChainName(blockchain), blockchain));
            subscriber.onCompleted();
        })
        .map(pairs -> {
            // only chains that hold at least one wallet are listed
            ArrayList<CrossChainBean> crossChains = new ArrayList<>();
            for (Pair<BlockChainBean, List<BaseWalletAbstract>> pair : pairs) {
                List<BaseWalletAbstract> wallets = pair.getRight();
                // Null and empty wallet lists are skipped. For pairs (A,[w1,w2]), (B,[]) and
                // (C,null) the result holds a single bean: A with two wallets.
                if (wallets != null && !wallets.isEmpty()) {
                    BlockChainBean bean = pair.getLeft();
                    // The wallets are copied into a new ArrayList, so the bean does not share the
                    // list object taken from the pair.
                    ArrayList<BaseWalletAbstract> walletAbstracts = new ArrayList<>();
                    for (BaseWalletAbstract wallet : wallets) {
                        walletAbstracts.add(wallet);
                    }
                    crossChains.add(new CrossChainBean(bean.getBlockChainIconLogo(), bean.getBlockChainName(), walletAbstracts));
                }
            }
            return crossChains;
        }).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<ArrayList<CrossChainBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // API errors are handled only by the ProgressSubscriber base, and the callback is
                // not invoked in that case.
                super.onApiError(e);
            }

            @Override
            public void onNext(ArrayList<CrossChainBean> crossChains) {
                callback.onCrossChainsLoaded(crossChains);
            }
        });
    }
}
