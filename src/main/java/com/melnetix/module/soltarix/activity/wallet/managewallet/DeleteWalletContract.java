package com.melnetix.module.soltarix.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;

/**
 * Contract for deleting a stored account after its password is confirmed.
 */
public class DeleteWalletContract {

    public interface View2 extends BaseView {

        /**
         * type 0 carries the newly active account; 1 and 2 follow the other switch results; 3
         * means a non-active account was deleted.
         */
        void returnDeleteSuccess(int type, SoltaRixAccountBean account);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void deleteWallet(SoltaRixAccountBean account);
    }
}
