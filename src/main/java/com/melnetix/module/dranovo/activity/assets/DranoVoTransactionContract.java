/*
 * Pairs the transaction screen's view, which receives a record batch with a load-more flag, with
 * its presenter, which is asked for one page.
 */
package com.melnetix.module.dranovo.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;

public class DranoVoTransactionContract {

    public interface View2 extends BaseView {

        void returnVaporTransaction(DranoVoTranRecord vaporTransitionRecord, boolean isLoadMore);
    }

    public interface Presenter<T extends View2> extends MvpPresenter<T> {

        void loadTransactions(int page);
    }
}
