/*
 * Declares the MVP pair for the transaction detail screen. The view receives the explorer list
 * through returnGetChainExplorers, and the presenter interface adds nothing to MvpPresenter.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class BtcTransactionDetailContract {

    interface ChainExplorerPresenter<V extends BaseView> extends MvpPresenter<V> {
    }

    interface ChainExplorerView extends BaseView {

       void returnGetChainExplorers(GetChainExplorers getChainExplorers);

    }
}
