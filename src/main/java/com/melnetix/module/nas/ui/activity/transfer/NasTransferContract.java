/*
 * Declares the view and presenter roles for transaction signing. The presenter signs a
 * TransactionExtra with a given string, and the view receives the resulting hash or a request to
 * open the success screen.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;

public class NasTransferContract {

    public interface View2 extends BaseView {
        void returnSignHashValue(String str);

        void openTransferSuccessActivity(TransactionExtra extra);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void signTransaction(TransactionExtra extra, String str);
    }

}
