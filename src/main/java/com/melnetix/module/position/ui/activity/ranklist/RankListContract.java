/*
 * Pairs the rank list view callbacks with the presenter requests that feed them. fetchRankingId
 * answers through returnRankingID, loadRankList through returnRankListData, and loadMoreRankList
 * through returnMoreRankListData.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.RankDataBean;

public class RankListContract {

    public interface View2 extends BaseView {
        void returnRankListData(RankDataBean rankDataBean);

        /**
         * Receives -1 when no ranking id is available.
         */
        void returnRankingID(int rankID);

        void returnMoreRankListData(RankDataBean rankDataBean);
    }

    public interface Presenter<V extends RankListContract.View2> extends MvpPresenter<V> {
        void fetchRankingId();

        void loadRankList(String nodeUrl, int page);

        void loadMoreRankList(String nodeUrl, int page);
    }
}
