/*
 * Declares the view callbacks and the presenter call for strategy search: fetchStrategies(page,
 * keyword) answers through returnStrategyByKeyword for the first page and
 * returnMoreStrategyByKeyword for later ones, with null meaning failure.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.information.Strategy;

import java.util.List;

public class StrategySearchContract {
    public interface View2 extends BaseView {
        void returnStrategyByKeyword(List<Strategy.StrategyDataBean> strategyDataBeans);

        void returnMoreStrategyByKeyword(List<Strategy.StrategyDataBean> strategyDataBeans);
    }
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void fetchStrategies(int page, String keyword);
    }
}
