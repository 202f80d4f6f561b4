/*
 * Declares the two sides of the position detail screen. The presenter loads a user's position
 * detail and totals income over a list of positions, and the view receives each result through a
 * callback rather than a return value.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.PositionDetailBean;

import java.math.BigDecimal;
import java.util.List;

public class PositionDetailContract {

    public interface View2 extends BaseView {

        void returnPositionDetail(PositionDetailBean beans);

        void retrunTotalIncome(BigDecimal income);
    }

    public interface Presenter<V extends BaseView> extends MvpPresenter<V> {

        void loadPositionDetail(String userId);

        void calculateIncome(int type, List<PositionBean> beans);
    }
}
