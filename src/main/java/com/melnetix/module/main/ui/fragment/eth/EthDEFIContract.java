/*
 * Pairs the DeFi screen's view and presenter: loadDefi fetches the data and showDefiList receives
 * it, where null is what the presenter sends after an API error.
 */
package com.melnetix.module.main.ui.fragment.eth;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eth.EthDEFIBean;

public class EthDEFIContract {


    public interface View2 extends BaseView {

        void showDefiList(EthDEFIBean ethDEFIBean);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadDefi();
    }
}
