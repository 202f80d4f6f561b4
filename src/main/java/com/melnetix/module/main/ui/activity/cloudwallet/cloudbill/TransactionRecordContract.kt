package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean

/**
 *@Description: TransactionRecordContract
 */
class TransactionRecordContract {

    interface View2 : BaseView {


        /**
         * page and isLoadMore come back exactly as passed to loadTransactionRecords, so the view
         * can tell which request a result answers. record is null when the request failed.
         */
        fun returnTransactionRecord(record: CloudTransactionRecordListBean?, page: Int, isLoadMore: Boolean)

    }

    interface Presenter<V : View2> : MvpPresenter<V> {

        fun loadTransactionRecords(address: String?, symbol: String?, page: Int, size: Int, isLoadMore: Boolean)
    }

}
