/*
 * Pairs the two roles of the collection detail screen: a presenter bound to a View takes an
 * address in requestCollectionDetail, and the view receives the loaded detail bean through
 * returnNftAssetsDetail.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;

public class BscCollectionDetailContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void requestCollectionDetail(String address);
    }

    public interface View extends BaseView {
        void returnNftAssetsDetail(BscCollectionsDetailBean bscCollectionsDetailBean);
    }
}
