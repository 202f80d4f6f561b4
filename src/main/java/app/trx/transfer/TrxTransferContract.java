/*
 * Declares the TRX transfer contract: the presenter operations for plain and token transfers,
 * contract-triggered token transfers and freezing or releasing balance for a resource, plus the
 * view callbacks those operations report back to.
 */
package app.trx.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class TrxTransferContract {
    public interface Presenter<V extends BaseView> extends MvpPresenter<V> {
        void transfer(TransactionExtra transactionExtra, String password, TokenMarketBean tokenMarketBean);

        /**
         * @param type 0 to freeze, otherwise unfreeze
         * @param resourceType 0 for bandwidth, otherwise energy
         */
        void freezeOrUnfreeze(int type, TransactionExtra transactionExtra, String password,int resourceType,TokenMarketBean tokenMarketBean);

        void triggerContract(TransactionExtra extra, String password, TokenMarketBean tokenMarketBean);
    }



    /**
     * Callbacks the TRX presenter invokes once a broadcast succeeds; failures mostly reach the
     * user through base-view error handling instead.
     */
    public interface View2 extends BaseView {

        void openTransferSuccessActivity(TrxTransactionRecord record);

        /**
         * TrxTransferPresenter passes true for the first argument and echoes back the
         * freeze-or-unfreeze type it was given.
         */
        void returnFreezeOrUnFreezeSuccessful(boolean IsFreezeTx, int freezeOrunfreeze);

        void onSendTokenError();


    }
}
