/*
 * Links a chain-explorer view to its presenter. Presenter adds nothing to MvpPresenter, and
 * results reach the view only through returnGetChainExplorers.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class GetChainExplorersContract {

    public interface View2 extends BaseView {
        void returnGetChainExplorers(GetChainExplorers getChainExplorers);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
