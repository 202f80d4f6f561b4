/*
 * Defines the Polygon screen's contract: the presenter loads balances for a list of tokens, and
 * the view receives them as balance and index pairs, or as null when the load fails.
 */
package com.melnetix.module.main.ui.fragment.polygon;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class PolygonContract {

    public interface PolygonView extends BaseView {
        //获取 erc20的余额
        void returnErc20TokenBalance(List<BalanceAndIndex> balanceAndIndexList);
    }

    /**
     * V is bound to PolygonView so the presenter can call returnErc20TokenBalance on the attached
     * view.
     */
    public interface PolygonPresenterContract<V extends PolygonView> extends MvpPresenter<V> {
        //加载 erc20的余额
        void loadErc20Balances(List<TokenMarketBean> tokens);
    }
}
