/*
 * Links the StateMine screen and its presenter. The view receives balance results, each tagged
 * with its token's position, and the presenter adds nothing beyond the base MVP presenter.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class StateMineContract {

    public interface View2 extends BaseView {

        void showBalances(List<BalanceAndIndex> balanceAndIndices);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
