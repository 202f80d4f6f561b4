/*
 * Pairs the Nervos wallet screen with its presenter: the view hands a token list to loadBalances,
 * and the presenter answers later through returnErc20TokenBalance with balance-index pairs.
 */
package com.melnetix.module.main.ui.fragment.nervos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class NervosContract {
    public interface Presenter<V extends NervosContract.View2> extends MvpPresenter<V> {
        void loadBalances(List<TokenMarketBean> data);
    }

    public interface View2 extends BaseView {
        void returnErc20TokenBalance(List<BalanceAndIndex> data);
    }
}
