/*
 * Groups the two interfaces that link the asset detail screen and its presenter. The presenter
 * pushes a token balance and a list of transaction records into the view. The view asks the
 * presenter to load both for a chosen TokenMarketBean.
 */
package com.melnetix.module.movr.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetDetailContract {

    public interface AssetDetailView extends BaseView {
        void returnErc20TokenBalance(BalanceAndIndex result);
        void returnTranRecord(List<TransactionRecord> recordList);
    }

    public interface AssetDetailPresenterContract<V extends AssetDetailView> extends MvpPresenter<V> {

        void onTokenChanged(TokenMarketBean tokenTable, int position);
        void loadBalance(TokenMarketBean tokenTable);
    }
}
