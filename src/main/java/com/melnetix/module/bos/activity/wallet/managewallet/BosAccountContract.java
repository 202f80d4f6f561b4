/*
 * Pairs the view callbacks and presenter requests for looking up and removing a BOS account, so an
 * activity and its presenter talk only through these two interfaces.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class BosAccountContract {

    public interface BosAccountView extends BaseView {

        void returnAccount(GetAccountResponse bean);

        /**
         * The int names the removal outcome; the presenter sends 0 with a bean, and 1, 2 or 3 with
         * null.
         */
        void returnDeleteSuccess(int type, BosAccountBean bean);
    }

    public interface BosAccountPresenter<V extends BosAccountView> extends MvpPresenter<V> {

        void fetchAccount(BosAccountBean account);

        void deleteAccount(BosAccountBean account);
    }


}
