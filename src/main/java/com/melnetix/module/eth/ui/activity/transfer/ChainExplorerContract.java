/*
 * Pairs the presenter and view roles for loading a chain explorer list: a presenter bound to a
 * View2 fetches the data and hands it back through returnGetChainExplorers.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ChainExplorerContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }

    /**
     * Callback side of the contract; the presenter calls it only while the view is still attached.
     */
    public interface View2 extends BaseView {
        /**
         *获取链浏览器列表
         *
         * @param getChainExplorers
         */
        void returnGetChainExplorers(GetChainExplorers getChainExplorers);

    }
}
