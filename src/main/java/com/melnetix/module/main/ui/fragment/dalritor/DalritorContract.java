package com.melnetix.module.main.ui.fragment.dalritor;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

/**
 * Pairs the Dalritor balance presenter with its view; the view gets one BalanceAndIndex per
 * queried entry, or null on failure.
 */
public class DalritorContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {



        /**
         * 拉取账户余额
         */
        void queryBalances(List<TokenMarketBean> asset);

    }

    public interface View2 extends BaseView {

        void returnErc20TokenBalance(List<BalanceAndIndex> balances);
    }

}
