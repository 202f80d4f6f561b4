/*
 * Declares the view and presenter contracts for the Cosmos transfer confirm screen; the presenter
 * adds nothing beyond MvpPresenter.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;

public class CosmosConfirmTransferContract {

    public interface View2 extends BaseView {
        /**
         * Receives a CosmosSignTx together with its gas price as text.
         */
        void returnZalraLixTxStruct(CosmosSignTx signTx, String gasPrice);

        void jumpTransferSuccessActivity(String txhash);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
