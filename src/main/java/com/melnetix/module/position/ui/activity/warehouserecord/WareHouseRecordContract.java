/*
 * Pairs the warehouse record view callbacks with the presenter requests. loadWareHouseData answers
 * through returnWareHouseData and loadMoreWareHouseData through returnMoreHareHouseData; each
 * callback receives the decoded WareHouse or null.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.WareHouse;

public class WareHouseRecordContract {

    public interface View2 extends BaseView {
        void returnWareHouseData(WareHouse wareHouse);

        void returnMoreHareHouseData(WareHouse wareHouse);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadWareHouseData(String nodeUrl, int page);

        void loadMoreWareHouseData(String nodeUrl, int page);
    }
}
