package com.melnetix.module.main.ui.fragment.p0;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class DranovoContract {

    /**
     * Empty view contract. DranovoFragment computes and shows balances itself.
     */
    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
