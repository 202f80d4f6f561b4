/*
 * Defines the two-way contract for the Secret Network wallet screen. The presenter is asked to
 * fetch balances for a list of token rows, and it reports back by passing the filled list to the
 * view's showTokenMarkets.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class SecretContract {
    public interface ViewContract extends BaseView {

        /**
         * @param tokenMarkets 数据
         */
        void showTokenMarkets(List<TokenMarketBean> tokenMarkets);

    }

    public interface PresenterContract<V extends ViewContract> extends MvpPresenter<V> {

        /**
         * 获取余额
         * @param tokenMarkets 数据
         */
        void fetchTokenBalances(List<TokenMarketBean> tokenMarkets);
    }
}
