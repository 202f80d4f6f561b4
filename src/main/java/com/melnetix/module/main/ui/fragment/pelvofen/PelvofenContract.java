package com.melnetix.module.main.ui.fragment.pelvofen;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

/**
 * Empty contract pairing the Pelvofen view type with its presenter type.
 */
public class PelvofenContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }

    public interface View2 extends BaseView {
    }
}
