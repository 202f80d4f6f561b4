/*
 * Pairs the presenter and view interfaces for this screen. The view calls fetchDefi and receives
 * one EthDEFIBean, or null when the presenter's request fails, through showDefi.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eth.EthDEFIBean;

public class BscDEFIContract {
    public interface BscDEFIPresenterContract<V extends BscDEFIView> extends MvpPresenter<V> {

        void fetchDefi();
    }

    public interface BscDEFIView extends BaseView {
        void showDefi(EthDEFIBean ethDEFIBean);
    }
}
