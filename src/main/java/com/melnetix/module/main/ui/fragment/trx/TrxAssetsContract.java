/*
 * Declares the package-private contract between the TRX assets view and its presenter: balance
 * results or an error, a token-sync notice, and a request to load account info.
 */
package com.melnetix.module.main.ui.fragment.trx;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;

import java.util.List;

public class TrxAssetsContract {

    interface View2 extends BaseView {

        void onTrxBalanceError();

        void onTokensSynced();

        void returnTrxBalances(List<TrxTotalBalance> trxTotalBalances);

    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadAccountInfo();

    }
}
