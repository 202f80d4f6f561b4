/*
 * Declares the collection screen's contract: the presenter loads the collection list and a count
 * per entry by list index and contract address, and the view shows the list and sets each count
 * back by index.
 */
package com.melnetix.module.main.ui.fragment.heco;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;

import java.util.List;

public class HecoCollectionContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadCollections();

        void loadCollectionCount(int index, String contractAddress);

    }

    public interface View2 extends BaseView {

        void showCollections(List<BscCollectionsBean.DataBean> datas);

        void setCollectionCount(int index, String count);
    }
}
