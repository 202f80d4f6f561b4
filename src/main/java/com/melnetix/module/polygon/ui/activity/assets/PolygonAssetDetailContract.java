/*
 * Defines the two-way link for the Polygon asset screen. The presenter takes a TokenMarketBean to
 * load its balance or refresh its records, and it answers through the view's
 * returnErc20TokenBalance and returnTranRecord callbacks.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class PolygonAssetDetailContract {

    public interface View2 extends BaseView {

        void returnTranRecord(List<TransactionRecord> list);

        void returnErc20TokenBalance(BalanceAndIndex tokenBalance);
    }

     public interface Presenter<T extends View2> extends MvpPresenter<T> {


             void loadBalance(TokenMarketBean tokenMarketBean);

             void refreshBalance(TokenMarketBean tokenMarketBean, int refreshType);


     }
}
