/*
 * Defines the contract for a transaction log screen: the presenter loads one page of log entries
 * for an address and type, and the view receives them as a list.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.swap.TransLogBean;

import java.util.List;

public class CrossSwapContract2 {

    public interface View2 extends BaseView {
        void returnTransLog(List<TransLogBean> list);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadTransLog(String address,int pageNum,String type);
    }

}
