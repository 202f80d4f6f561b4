/*
 * Pairs a presenter that starts loads of labels, dapp lists, favorites, banners and the user's own
 * dapps with a view that receives each result through its matching show method.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;

import java.util.List;

public class DappRNContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadLabels();

        /**
         * DappRNPresenter reads these six arguments, in order, as name, label, order, orderby, tag
         * and a refresh flag.
         */
        void loadDapps(String keyword, int id, int size, int height, int smalCode, boolean loadDapps);

        void loadFavoriteDapps();

        void loadBanner();

        void loadMyDapps();

    }

    public interface View2 extends BaseView {

        void showLabels(GetLabels labels);

        void showDapps(List<GetList.DappsBean> data, boolean isRefresh);

        void showFavoriteDapps(List<GetList.DappsBean> data);

        void showBanner(GetBanner labels);

        void showMyDapps(List<GetList.DappsBean> data);
    }
}
