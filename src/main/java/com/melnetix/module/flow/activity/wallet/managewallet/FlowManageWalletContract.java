/*
 * Pairs a presenter interface for the wallet-management screens with View2, a BaseView that adds a
 * callback receiving a transaction hash; Presenter is bound to a View2 type.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class FlowManageWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void onMessage(String message);

        void onResult(String message,boolean result);

    }

    public interface View2 extends BaseView {

        void submitTraSuccess(String txHash);

    }

}
