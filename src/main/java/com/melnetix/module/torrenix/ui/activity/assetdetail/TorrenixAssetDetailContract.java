/*
 * Empty view and presenter interfaces that tie the asset detail activity and its presenter to
 * BaseView and MvpPresenter.
 */
package com.melnetix.module.torrenix.ui.activity.assetdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class TorrenixAssetDetailContract {
    interface AssetDetailView extends BaseView {

    }

    interface Presenter<V extends BaseView> extends MvpPresenter<V> {

    }
}
