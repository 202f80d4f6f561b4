/*
 * Declares a presenter contract that reads and sets one enabled flag, paired with a view that adds
 * no methods.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class SwitchContract {

    interface SwitchPresenterContract<V extends SwitchView> extends MvpPresenter<V> {

        boolean isEnabled();

        void setEnabled(boolean enabled);

    }

    interface SwitchView extends BaseView {

    }


}
