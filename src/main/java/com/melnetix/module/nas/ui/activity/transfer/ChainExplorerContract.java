/*
 * Pairs a view that receives chain explorer results with a presenter interface bound to that view,
 * which adds no methods of its own.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {

    public interface View2 extends BaseView {

        void returnGetChainExplorers(GetChainExplorers getChainExplorers);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }

}
