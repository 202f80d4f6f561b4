/*
 * Declares the MVP pair for the collection list screen: a presenter that loads a page of NFT items
 * by offset and limit, and a view that receives those items.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;

import java.util.List;

public class CollectionListContract {

    public interface ListPresenter<V extends CollectionListView> extends MvpPresenter<V> {
        /**
         * collection list
         * @param offset
         * @param limit
         */
        void loadCollections(int offset, int limit);
    }

    /**
     * CollectionListPresenter passes null to returnNftAssets when a load fails.
     */
    public interface CollectionListView extends BaseView {
        /**
         * return nft assets list
         *
         * @param list
         */
        void returnNftAssets(List<BscCollectionsItemBean.DataBean.ItemsBean> list);
    }
}
