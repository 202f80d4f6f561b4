/*
 * Pairs a view that receives one collection item's detail bean with a presenter that loads the
 * detail for a token id, where the presenter is typed on that view through MvpPresenter.
 */
package com.melnetix.module.heco.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;

public class HecoCollectionDetailContract {

    public interface View2 extends BaseView {
        void returnNftAssetsDetail(BscCollectionsDetailBean bscCollectionsDetailBean);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadDetail(String tokenId);
    }
}
