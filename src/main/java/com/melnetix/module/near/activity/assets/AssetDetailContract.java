/*
 * Declares the two sides of the asset detail screen: the presenter loads a balance when asked, and
 * the view receives the resulting account info.
 */
package com.melnetix.module.near.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.near.NearAccountInfo;

public class AssetDetailContract {

    public interface AssetDetailPresenterApi<V extends AssetDetailView> extends MvpPresenter<V> {
        void loadBalance(String address);
    }

    public interface AssetDetailView extends BaseView {
        void setCurrentBalance(NearAccountInfo info);
    }
}
