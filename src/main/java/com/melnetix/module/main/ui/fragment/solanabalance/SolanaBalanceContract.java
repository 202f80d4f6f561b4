/*
 * Defines the Solana balance MVP contract: the presenter loads market data for a token list, and
 * the view receives the fetched accounts together with that same list.
 */
package com.melnetix.module.main.ui.fragment.solanabalance;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class SolanaBalanceContract {
    public interface View extends BaseView {
        /**
         * The list is the one passed to loadTokenMarketData, so the view can write balances into
         * those beans.
         */
        void showTokenBalances(SolanaTokenAccounts solanaTokenAccounts, List<TokenMarketBean> list);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void loadTokenMarketData(List<TokenMarketBean> list);
    }
}
