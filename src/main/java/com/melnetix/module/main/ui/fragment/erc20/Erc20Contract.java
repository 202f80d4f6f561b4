/*
 * Pairs a view that receives per-token balances, each tagged with its position in the requested
 * list, with a presenter that loads those balances for a list of token markets.
 */
package com.melnetix.module.main.ui.fragment.erc20;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class Erc20Contract {

    public interface Erc20View extends BaseView {
        void returnErc20TokenBalance(List<BalanceAndIndex> balances);
    }

    public interface Erc20Presenter<V extends Erc20View> extends MvpPresenter<V> {

        void loadTokenBalances(List<TokenMarketBean> tokenMarkets);
    }
}
