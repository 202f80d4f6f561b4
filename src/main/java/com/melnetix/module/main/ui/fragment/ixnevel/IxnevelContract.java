package com.melnetix.module.main.ui.fragment.ixnevel;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

/**
 * View and presenter pair for the Ixnevel balance screen. The presenter interface adds no methods
 * of its own.
 */
public class IxnevelContract {

    public interface IxnevelView extends BaseView {

        void showBalances(List<BalanceAndIndex> balanceAndIndexList);
    }

    public interface IxnevelPresenter<V extends IxnevelView> extends MvpPresenter<V> {
    }

}
