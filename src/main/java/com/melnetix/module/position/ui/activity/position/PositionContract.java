/*
 * Defines the MVP contract for the position screen: the view receives the loaded asset list and a
 * total income as a BigDecimal, and the presenter is passed the assets loaded for a chain type.
 */
package com.melnetix.module.position.ui.activity.position;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.PositionBean;

import java.math.BigDecimal;
import java.util.List;

public class PositionContract {

    public interface PositionView extends BaseView {

        void returnAllAssets(List<PositionBean> assets);
        void retrunTotalIncome(BigDecimal total);
    }

    public interface PositionPresenter<V extends PositionView> extends MvpPresenter<V> {

        void onPositionsLoaded(int chainType,List<PositionBean> assets);

    }
}
