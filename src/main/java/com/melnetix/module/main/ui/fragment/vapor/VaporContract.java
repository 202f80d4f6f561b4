/*
 * Declares empty presenter and view interfaces that bound the Vapor presenter and fragment types.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class VaporContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }

    public interface View2 extends BaseView {


    }
}
