/*
 * Declares the view and presenter interfaces that pair CrustFragment with CrustPresenter, and
 * neither interface adds members of its own.
 */
package com.melnetix.module.main.ui.fragment.crust;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;

public class CrustContract {

    public interface CrustView extends BaseView {
    }

    public  interface CrustPresenterContract<V extends CrustView> extends MvpPresenter<V> {
    }
}
