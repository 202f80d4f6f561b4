/*
 * Declares both sides of the dapp screens. The presenter loads hot searches and rankings per chain
 * type, fetches paged lists by category and chain type, and runs text searches. The view receives
 * ranking entries with the needRefresh flag, hot-search data and search results as lists of beans.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;

import java.util.List;

public class DappContract {

    public interface DappPresenterContract<V extends DappView> extends MvpPresenter<V> {

        void loadHotSearch();

        void loadRanking(String chainType, boolean needRefresh);

        void fetchDappList(String category, String chainType, int page, boolean isEdit);

        void searchDapps(String text);


    }

    public interface DappView extends BaseView {

        void returnRanking(List<GetRanking.DappsBean> results, boolean needRefresh);

        void returnDappHotSearch(GetHotSearch entity);

        void returnSearchDapps(List<GetList.DappsBean> results);
    }

}
