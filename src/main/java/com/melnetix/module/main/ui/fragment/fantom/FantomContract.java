/*
 * Pairs the Fantom screen's presenter and view: the presenter is asked to fetch ERC-20 balances
 * for a token list, and the view receives them back as index-tagged balances.
 */
package com.melnetix.module.main.ui.fragment.fantom;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class FantomContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void fetchErc20Balances(List<TokenMarketBean> list);

    }

    public interface View2 extends BaseView {

        void returnErc20TokenBalance(List<BalanceAndIndex> balances);

    }
}
