/*
 * Pairs the callbacks the screen implements in View2 with the requests listed in Presenter; the
 * results of those requests come back through View2.
 */
package com.melnetix.module.nas.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class NasAssetDetailContract {

    public interface View2 extends BaseView {

        void returnTransactionData(List<TransactionRecord> record);

        void returnAssetTokenBalance(List<BalanceAndIndex> balances);

        void returnTokenBalance(String balance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * The activity passes 1 as personId on each refresh.
         */
        void loadTransactionRecords(int personId, TokenMarketBean tokenMarket);

        void addAsset(TokenMarketBean tokenMarket);

        void loadTokenBalance(int index, TokenMarketBean tokenMarket);
    }
}
