/*
 * Declares the view and presenter contract for an asset detail screen. The presenter is asked for
 * a token's transaction records or its balance, and it answers later through the matching view
 * callback. BscAssetDetailPresenter implements the presenter side, and BscAssetDetailActivity
 * receives a presenter typed to this view.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetDetailContract {


    /**
     * BscAssetDetailPresenter passes null to returnTranRecord when a record request fails, so
     * implementations must accept a null list.
     */
    public interface AssetDetailView extends BaseView {

        /**
         * 返回交易记录
         *
         * @param transactionRecordList 交易记录数据
         */
        void returnTranRecord(List<TransactionRecord> transactionRecordList);

        /**
         * 返回token 余额
         */
        void returnErc20TokenBalance(BalanceAndIndex balance);

    }

    /**
     * Both methods return nothing and start an asynchronous request. Results arrive later through
     * AssetDetailView, and only while a view is attached.
     */
    public interface AssetDetailPresenterContract<V extends AssetDetailView> extends
            MvpPresenter<V> {
        /**
         * 获取交易记录
         *
         * @param tokenBean
         * @param page
         */
        void getTransactionRecords(TokenMarketBean tokenBean, int page);

        /**
         * 获取token 余额
         *
         * @param tokenBean
         */
        void getTokenBalance(TokenMarketBean tokenBean);
    }
}
