/*
 * Declares the bill-detail presenter and view pair: the presenter loads a bill's details and token
 * list, or chain explorer data, and reports the results back through the view's two callbacks.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.cloud.CloudBillDetailBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;

import java.util.List;

public class BillContract {
    interface BillPresenterContract<V extends BillContract.BillView> extends MvpPresenter<V> {
        void loadBillDetail(String id, String address);
        void loadTokenList(List<CloudBillDetailBean> billDetailBeans, String address);
        void loadChainExplorers(int walletType, String contracts, String addressNew);
    }

    interface BillView extends BaseView {
        /**
         * Called once both requests have succeeded, with the bill details and the parsed token
         * list.
         */
        void getBillDetail(List<CloudBillDetailBean> billDetailBeans, List<CloudTokenBean> tokenBeens);
        void returnGetChainExplorers(GetChainExplorers chainExplorers);
    }
}
