/*
 * Pairs a view that receives a GetChainExplorers result with a presenter contract that adds
 * nothing to MvpPresenter; ChainExplorerPresenter implements it.
 */
package com.melnetix.module.movr.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {

    public interface ChainExplorerView extends BaseView {
        void returnGetChainExplorers(GetChainExplorers result);
    }

    public interface ChainExplorerPresenterContract<V extends ChainExplorerView> extends MvpPresenter<V> {

    }
}
