/*
 * Pairs an empty view interface with a presenter interface bound to it, adding nothing beyond the
 * base MVP types.
 */
package com.melnetix.module.main.ui.fragment.edgeware;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class EdgewareContract {
    public interface ViewContract extends BaseView {

    }

    public interface PresenterContract<V extends ViewContract> extends MvpPresenter<V> {
    }
}
