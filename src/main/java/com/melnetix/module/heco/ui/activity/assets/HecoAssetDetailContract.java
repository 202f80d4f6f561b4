/*
 * Declares what an asset detail view receives, which is a list of transaction records and a token
 * balance, and the two presenter requests that produce them.
 */
package com.melnetix.module.heco.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class HecoAssetDetailContract {

    public interface View2 extends BaseView {
        void returnTranRecord(List<TransactionRecord> transactionRecords);

        void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * In the presenter, this overload answers through returnTranRecord with transaction
         * records rather than a balance, and the position does not enter the request.
         */
        void queryTokenBalance(TokenMarketBean tokenMarketBean, int position);

        void queryTokenBalance(TokenMarketBean token);
    }
}
