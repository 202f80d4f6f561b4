/*
 * Pairs the asset-detail screen with its presenter: the balance is loaded asynchronously and
 * delivered through returnBtcAllAssetBean, while transaction records are returned directly, one
 * page per call.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;

import java.util.List;

public class BtcAssetDetailContract {

    interface BtcAssetDetailView extends BaseView {

        void returnBtcAllAssetBean(BtcBalanceBean btcAllAssetBean);
    }

    interface BtcAssetDetailPresenter<V extends BtcAssetDetailView> extends MvpPresenter<V> {

        void loadAllAsset();

        List<BtcTransactionRecord> getTransactionRecords(TokenMarketBean token, int pageIndex);
    }
}
