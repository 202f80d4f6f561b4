/*
 * Defines the two sides of the recent-trades screen: the presenter loads records for one key
 * string, and the view receives the parsed record list in return.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.solana.SolanaExchangeRecentRecordBean;

import java.util.List;

public class RecentRecordContract {

    interface View2 extends BaseView {

        void returnRecentRecordList(List<SolanaExchangeRecentRecordBean> list);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadRecords(String symbol);
    }
}
