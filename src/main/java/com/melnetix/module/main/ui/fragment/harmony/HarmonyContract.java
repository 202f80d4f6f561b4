/*
 * Defines the contract between a sharded wallet screen and its presenter. The presenter fetches
 * shard routes and per-token balances, and the view receives the results through its two
 * callbacks.
 */
package com.melnetix.module.main.ui.fragment.harmony;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class HarmonyContract {

    public interface HarmonyView extends BaseView {

        /**
         * 返回分片数据
         */
        void showShards(List<ShardingStructure.RPCRoutes> shards);

        /**
         * 返回ERC20代币余额
         */
        void returnErc20TokenBalance(List<BalanceAndIndex> balance);
    }

    /**
     * loadBalances takes the RPC endpoint of the chosen shard and the token list that the returned
     * indices refer to.
     */
    public interface HarmonyPresenter<V extends HarmonyView> extends MvpPresenter<V> {

        /**
         * 获取分片数据
         */
        void selectShard(ShardingStructure.RPCRoutes shard);

        /**
         * 获取余额
         */
        void loadBalances(String url, List<TokenMarketBean> tokenMarketBeans);
    }
}
