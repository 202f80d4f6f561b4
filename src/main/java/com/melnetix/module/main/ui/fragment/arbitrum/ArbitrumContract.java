/*
 * Declares the view and presenter pair for the Arbitrum token screen. The presenter's
 * fetchErc20Balances takes a token list, and the view's returnErc20TokenBalance receives the
 * balances, each tagged with its position in that list.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class ArbitrumContract {
    public interface View2 extends BaseView {
        /**
         * 返回ERC20
         */
        void returnErc20TokenBalance(List<BalanceAndIndex> balance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * 查询用户Erc20 Tokens余额
         */
        void fetchErc20Balances(List<TokenMarketBean> beans);
    }
}
