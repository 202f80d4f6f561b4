/*
 * Links the ENU wallet screen and its presenter: the presenter adds nothing to MvpPresenter, and
 * the view receives balances tagged with row positions.
 */
package com.melnetix.module.main.ui.fragment.enu;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class EnuContract {

    public interface Presenter<V extends EnuContract.View> extends MvpPresenter<V> {

    }

    public interface View extends BaseView {

        void returnEnuTokenBalance(List<BalanceAndIndex> balanceAndIndices);
    }
}
