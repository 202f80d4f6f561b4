/*
 * Pairs the presenter and view interfaces for confirming a transfer. The presenter broadcasts a
 * signed request and loads node info, and the view receives either the resulting transaction hash
 * or the node's network name.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

public class QuareNiaConfirmTransferContract {
    public interface ConfirmTransferPresenter<V extends ConfirmTransferView> extends MvpPresenter<V> {

        void broadcastTx(ReqBroadCast req, TransactionExtra transactionExtra);

        void loadNodeInfo();

    }

    public interface ConfirmTransferView extends BaseView  {
        void jumpTransferSuccessActivity(String hash);
        void setNode(String network);
    }
}
