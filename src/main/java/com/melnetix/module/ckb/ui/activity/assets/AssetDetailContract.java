/*
 * Defines the two roles of the asset detail screen. The presenter loads a transaction page or a
 * token balance, and the view receives each result through its own callback.
 */
package com.melnetix.module.ckb.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetDetailContract {
    public interface AssetDetailView extends BaseView {
        /**
         * Receives one page of parsed transactions, or null when the request failed.
         */
        void getAddressTransactions(List<CkbTransactionsBean.DataBean> transactionsBeans);

        void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex);
    }

    public interface AssetDetailPresenter<V extends AssetDetailView> extends MvpPresenter<V> {
        void loadTransactions(int page);
        void loadBalance(TokenMarketBean tokenMarketBean);
    }
}
