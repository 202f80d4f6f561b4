/*
 * Pairs the detail screen's view and presenter interfaces: the presenter loads one order by its
 * number, hands the bean to returnOrderDetailBean, and uses getRefreshLayout to stop the
 * pull-to-refresh spinner.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.swft.SwftCloudOrderDetailBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class CloudDetailContract {
    public interface CloudDetailView extends BaseView {

        SmartRefreshLayout getRefreshLayout();

        void returnOrderDetailBean(SwftCloudOrderDetailBean bean);
    }

    public interface CloudDetailPresenterContract<T extends CloudDetailView> extends MvpPresenter<T> {

        void loadOrderDetail(String cloudOrderNo);
    }
}
