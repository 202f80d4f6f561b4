/*
 * Contract between the YAS wallet tab and its presenter: the view receives balances tagged with
 * list indexes, and the presenter adds nothing beyond the base MVP presenter.
 */
package com.melnetix.module.main.ui.fragment.yas;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;

import java.util.List;

public class YasContract {
    public interface View2 extends BaseView {
        void returnYasTokenBalance(List<BalanceAndIndex> data);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
