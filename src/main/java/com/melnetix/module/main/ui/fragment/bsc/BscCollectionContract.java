/*
 * Pairs the presenter and view interfaces for the collection list. The view asks for collections
 * and receives them in showCollections. It then requests a count for each row by index, and gets
 * the answer back through updateCount with that same index.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;

import java.util.List;

public class BscCollectionContract {
    public interface BscCollectionPresenterContract<V extends BscCollectionView> extends MvpPresenter<V> {

        void fetchCount(int index, String contract);

        void fetchCollections();
    }

    public interface BscCollectionView extends BaseView {
        void showCollections(List<BscCollectionsBean.DataBean> list);

        void updateCount(int index, String count);
    }
}
