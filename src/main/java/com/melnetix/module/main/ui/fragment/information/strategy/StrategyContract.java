/*
 * Defines the presenter and view interfaces for the paged strategy list, which is filtered by a
 * numeric type id.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.information.Strategy;

public class StrategyContract {
    public interface StrategyPresenterContract<V extends StrategyView> extends MvpPresenter<V>{
        /**
         * The second argument is the selected type id; the fragment's all-types tab carries id 0.
         */
        void loadStrategies(int pageNumber, int applet);
    }

    public interface StrategyView extends BaseView{
        /**
         * Receives a page after the first one; null means the load failed.
         */
        void appendStrategies(Strategy strategy);
        void showStrategies(Strategy strategy);
    }
}
