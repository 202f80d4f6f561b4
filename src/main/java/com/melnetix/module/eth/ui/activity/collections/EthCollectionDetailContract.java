/*
 * Pairs the collection-detail screen with its presenter: the presenter is asked to load one item
 * by contract address and token ID, and answers through returnNftAssetsDetail on the view.
 */
package com.melnetix.module.eth.ui.activity.collections;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eth.collections.EthCollectionDetail;

public class EthCollectionDetailContract {
    public interface View2 extends BaseView {
        void returnNftAssetsDetail(EthCollectionDetail ethCollectionDetail);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadCollectionDetail(String contractAddress, String tokenId);
    }
}
