/*
 * Declares the MVP pairing for the Terra transfer screen: the presenter broadcasts a signed
 * ReqBroadCast and loads node info, and the view is called back with the node string or, after a
 * successful broadcast, the completed TransactionExtra.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

public class TerraTransferContract {

    public interface View2 extends BaseView {
        void jumpTransferSuccessActivity(TransactionExtra transactionExtra);
        void setNode(String node);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void broadcastTransaction(ReqBroadCast reqBroadCast, TransactionExtra transactionExtra);
        void loadNodeInfo();


    }
}
