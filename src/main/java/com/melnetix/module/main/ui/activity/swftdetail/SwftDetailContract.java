/*
 * Declares the two interfaces that link the swap detail screen and its presenter: the presenter
 * loads an order detail by id, and the view receives the parsed result through
 * returnOrderDetailBean.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.swft.SwftOrderDetailBean;

public class SwftDetailContract {

    public interface View2 extends BaseView {

        /**
         * return orderDetail data
         * @param orderDetailBean
         */
        void returnOrderDetailBean(SwftOrderDetailBean orderDetailBean);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * load orderDetail data
         * @param orderId
         */
        void loadOrderDetail(String orderId);

    }
}
