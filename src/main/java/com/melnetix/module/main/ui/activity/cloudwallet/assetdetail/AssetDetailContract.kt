/*
 * Pairs an empty View2 with a Presenter bound to it; neither adds members beyond BaseView and
 * MvpPresenter.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter

/**
 *@Description: AssetDetailContract
 */
class AssetDetailContract {

    interface View2 : BaseView {

    }

    interface Presenter<V : View2> : MvpPresenter<V> {

    }

}
