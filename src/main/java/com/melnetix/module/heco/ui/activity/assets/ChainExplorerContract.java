/*
 * Pairs a view callback that receives chain explorer data with a presenter type bound to that
 * view; the presenter adds no methods of its own.
 */
package com.melnetix.module.heco.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {

    public interface View2 extends BaseView {

        void returnGetChainExplorers(GetChainExplorers chainExplorers);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
