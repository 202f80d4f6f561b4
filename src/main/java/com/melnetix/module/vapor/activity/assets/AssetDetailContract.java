/*
 * Declares the presenter and view interfaces for the asset detail screen, with the presenter typed
 * to the view it drives.
 */
package com.melnetix.module.vapor.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class AssetDetailContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void showError(int textId);
    }

    public interface View2 extends BaseView {

    }

}
