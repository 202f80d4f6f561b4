/*
 * Pairs the presenter and view roles of the collection list screen: the presenter is asked to load
 * assets for a contract address, and the view receives the resulting asset list.
 */
package com.melnetix.module.eth.ui.activity.collections;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;

import java.util.List;

public class EthCollectionListContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadNftAssets(String address);
    }

    public interface View2 extends BaseView {
        void returnNftAssets(List<EthCollectionAsset> assets);
    }
}
