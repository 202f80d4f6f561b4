/*
 * Declares the view and presenter roles for a screen that receives a GetChainExplorers result; the
 * presenter role adds nothing beyond the MVP base.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {

    public interface View2 extends BaseView {

        /**
         * Receives the explorer data that ChainExplorerPresenter fetched.
         */
        void returnGetChainExplorers(GetChainExplorers getChainExplorers);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
