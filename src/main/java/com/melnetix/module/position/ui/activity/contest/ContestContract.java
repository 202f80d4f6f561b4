/*
 * Contract between the contest screen and its presenter: the presenter sends load, join and update
 * requests, and the view gets results back.
 */
package com.melnetix.module.position.ui.activity.contest;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.JoinContest;

public class ContestContract {
    public interface View2 extends BaseView {

        void returnJoinContest(JoinContest joinContest);

        void returnJoinContestData(boolean isSuccess);

        /**
         * The type passed to updateStatus is echoed back so the view can tell exit (0) from update
         * (1).
         */
        void returnUpdateStatus(int type, boolean isSuccess);


    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadJoinContest();

        /**
         * Positions travel as one JSON string; anonymous is 1 or 0.
         */
        void joinContest(String nickName, String slogan, String boardPositionList, int anonymous);

        void updateStatus(int type, String rankingID, String nickName, String slogan, String boardPositionList, int anonymous);


    }
}
