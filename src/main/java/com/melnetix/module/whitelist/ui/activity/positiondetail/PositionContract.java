/*
 * Declares the view and presenter pair for position details: the presenter loads positions for an
 * address and a period type, and the view receives the position list and a total income.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.PositionBean;

import java.math.BigDecimal;
import java.util.List;

public class PositionContract {


    public interface PositionView extends BaseView{

        void returnAllAssets(List<PositionBean> positionBeanList);

        void retrunTotalIncome(BigDecimal decimal);

    }

    public interface PositionPresenter<V extends PositionView> extends MvpPresenter<V> {

        void loadPositions(String address, int type);

    }
}
