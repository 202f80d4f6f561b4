/*
 * Contract for the asset detail screen: the presenter loads a token balance and transaction
 * records, and the view receives them through returnErc20TokenBalance and returnTranRecord.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class FantomAssetDetailContract {

    public interface View2 extends BaseView {

        /**
         * Receives the record list for the currently selected token.
         */
        void returnTranRecord(List<TransactionRecord> eosRecord);

        void returnErc20TokenBalance(BalanceAndIndex erc20TokenBalance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {


        void loadBalance(TokenMarketBean tokenMarketBean);

        void onTokenChanged(TokenMarketBean selectToken, int type);

    }
}
