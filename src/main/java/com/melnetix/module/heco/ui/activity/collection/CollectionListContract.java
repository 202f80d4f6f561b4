/*
 * Pairs the presenter and view of a paged NFT list: the view calls loadNftAssets with a token id
 * and page size, and receives the items through returnNftAssets, or null when
 * CollectionListPresenter reports a failure.
 */
package com.melnetix.module.heco.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;

import java.util.List;

public class CollectionListContract {

    public interface Presenter<V extends CollectionListView> extends MvpPresenter<V> {
        void loadNftAssets(int tokenId, int pageSize);
    }

    public interface CollectionListView extends BaseView {
        void returnNftAssets(List<BscCollectionsItemBean.DataBean.ItemsBean> itemsBeans);
    }
}
