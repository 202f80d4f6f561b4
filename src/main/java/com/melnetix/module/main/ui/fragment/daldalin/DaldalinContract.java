package com.melnetix.module.main.ui.fragment.daldalin;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

/**
 * Contract between the daldalin view and its presenter. Balances come back paired with their list
 * positions.
 */
public class DaldalinContract {

    public interface View2 extends BaseView {

        /**
         * A null list means the balance query failed.
         */
        void returnErc20TokenBalance(List<BalanceAndIndex> erc20TokenBalanceList);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadBalances(List<TokenMarketBean> tokenList);

    }

}
