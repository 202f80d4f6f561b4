/*
 * Pairs the collections screen's view and presenter: the presenter's loadCollections fetches the
 * data, and the resulting list is handed back through the view's showCollections.
 */
package com.melnetix.module.main.ui.fragment.eth;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eth.collections.EthCollections;

import java.util.List;

public class EthCollectionContract2 {


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadCollections();
    }

    public interface View2 extends BaseView {

        void showCollections(List<EthCollections.CollectionsBean> data);
    }
}
