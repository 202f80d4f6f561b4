/*
 * Declares the contract for loading block explorer data. The view receives a GetChainExplorers
 * result through returnGetChainExplorers.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {
    public interface ChainExplorerView extends BaseView {

        /**
         * 返回区块浏览器数据
         *
         * @param data
         */
        void returnGetChainExplorers(GetChainExplorers data);
    }

    /**
     * Adds nothing to MvpPresenter, so the loading call is declared on ChainExplorerPresenter
     * itself.
     */
    public interface ChainExplorerPresenterContract<V extends ChainExplorerView> extends MvpPresenter<V> {

    }
}
