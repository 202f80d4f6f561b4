/*
 * Pairs the calls the white-list screen makes on its presenter with the callbacks the presenter
 * uses to answer the screen.
 */
package com.melnetix.module.whitelist.ui.activity.whitelist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;

public class WhiteListContract {

    public interface WhiteListPresenter<V extends WhiteListView> extends MvpPresenter<V> {

        /**
         * In WhiteListPresenterImpl, loadWhiteList reads the stored list and fetchWhiteList asks
         * the network for a fresh one.
         */
        void loadWhiteList(String walletAddress);
        void fetchWhiteList(String walletAddress);

    }

    public interface WhiteListView extends BaseView {

        void returnWhiteListDatas(WhiteListBean bean);
        void returnEmptyWhiteListDatas();

    }

}
