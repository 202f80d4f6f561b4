/*
 * Declares the contract between a token balance presenter and its view: the presenter takes a
 * token list and loads balances, and the view receives them as balance-and-index pairs.
 */
package com.melnetix.module.main.ui.fragment.heco;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class Erc20Contract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadErc20Balances(List<TokenMarketBean> datas);
    }

    public interface View2 extends BaseView {
        void returnErc20TokenBalance(List<BalanceAndIndex> balances);
    }

}
