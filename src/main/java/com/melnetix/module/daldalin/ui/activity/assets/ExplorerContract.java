/*
 * Pairs a view that receives chain explorer data with a presenter contract that adds no methods of
 * its own; ExplorerPresenter makes the request.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ExplorerContract {
    public interface View extends BaseView {
        void returnGetChainExplorers(GetChainExplorers explorers);
    }

    public interface Presenter<V extends ExplorerContract.View> extends MvpPresenter<V> {
    }
}
