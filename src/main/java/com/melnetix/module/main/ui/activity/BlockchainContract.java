/*
 * Pairs the presenter and view interfaces for the blockchain list. A presenter's loadChains starts
 * a request, and its outcome reaches the view through returnChains.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AllBlockchain;

import java.util.List;

public class BlockchainContract {

    public interface BlockchainPresenterContract<V extends BlockchainView> extends MvpPresenter<V> {

        void loadChains();
    }

    public interface BlockchainView extends BaseView {

        /**
         * BlockchainPresenter passes null here when the request fails, and a parsed list when it
         * succeeds.
         */
        void returnChains(List<AllBlockchain.DataBean> chains);
    }
}
