/*
 * Declares the two sides of this screen's MVP pair: the view receives transaction pages and
 * balance results, and the presenter exposes the three loads that produce them.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;

import java.util.List;

public class OntAssetDetailContract {
    /**
     * In the activity, returnTransactionData replaces the list when isRefresh is true and appends
     * otherwise; an OEP balance comes back as a market bean and a native balance as an
     * OntAssetBean.
     */
    interface AssetDetailView extends BaseView {

        //加载交易记录返回

        void returnTransactionData(List<OntTransactionRecord> bean, boolean isRefresh);

        void returnOepAsset(TokenMarketBean bean);

        void returnOntAsset(OntAssetBean data);

    }
    /**
     * The activity passes a one-based page number, the token symbol as type, and true only for a
     * refresh. It calls loadNativeBalance only for its two fixed addresses and loadTokenBalance
     * for every other one.
     */
    interface AssetDetailPresenter<V extends AssetDetailView> extends MvpPresenter<V> {

        //加载交易记录

        void loadTransactionRecords(int pageNumber, String type, boolean loading);

        void loadTokenBalance(TokenMarketBean tokenMarketBean);

        void loadNativeBalance();
    }
}
