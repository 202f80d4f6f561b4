/*
 * Pairs the record screen's view, which receives the decoded record list, with its presenter,
 * which loads records from a program ID, two account strings, two decimal counts and a token pair.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.solana.SolanaMineRecordBean;

import java.util.List;

public class SolanaExchangeMineRecordContract {
    interface View2 extends BaseView {
        void returnRecentRecordList(List<SolanaMineRecordBean> orderData);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadRecentRecords(String action, String data, String programId, int baseDecimals, int quoteDecimals, String tokenPair);
    }
}
