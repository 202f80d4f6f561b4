/*
 * Defines what the Flow wallet tab and its presenter exchange: the presenter takes a token list to
 * query, and the view receives balances, each tagged with the list index of its token.
 */
package com.melnetix.module.main.ui.fragment.flow;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class FlowContract {
    public interface View2 extends BaseView {
        void returnErc20TokenBalance(List<BalanceAndIndex> data);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void queryBalances(List<TokenMarketBean> tokens);
    }
}
