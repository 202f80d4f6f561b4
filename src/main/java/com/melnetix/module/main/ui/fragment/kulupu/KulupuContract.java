/*
 * Empty view and presenter interfaces that type the Kulupu screen's MVP pair; they add nothing to
 * BaseView and MvpPresenter.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class KulupuContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
