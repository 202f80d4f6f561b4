/*
 * Declares the requests the asset detail presenter accepts and the callbacks it uses to return a
 * token's balance and its records to the screen.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetDetailContract {
    public interface View extends BaseView {
        /**
         * Receives the balance as a plain decimal string, which the shown presenter always wraps
         * with index 0.
         */
        void returnErc20TokenBalance(BalanceAndIndex balance);

        void returnTranRecord(List<TransactionRecord> records);
    }

    public interface Presenter<V extends AssetDetailContract.View> extends MvpPresenter<V> {
        void getTokenBalanceWithIndex(TokenMarketBean token, int position);

        void getTokenBalance(TokenMarketBean token);
    }
}
