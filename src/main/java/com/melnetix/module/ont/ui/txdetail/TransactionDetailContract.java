/*
 * Declares the view and presenter interfaces for the transaction detail screen: the presenter's
 * getChainExplorers takes a type, an address and a hash, and the view gets the result back through
 * returnGetChainExplorers.
 */
package com.melnetix.module.ont.ui.txdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class TransactionDetailContract {

    interface TransactionDetailView extends BaseView {

        void returnGetChainExplorers(GetChainExplorers explorers);
    }

    interface TransactionDetailPresenterContract<V extends BaseView> extends MvpPresenter<V> {

        /**
         * 获取区块浏览器链接
         */
        void getChainExplorers(int type, String addr, String hash);
    }
}
