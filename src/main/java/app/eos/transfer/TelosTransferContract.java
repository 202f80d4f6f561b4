/*
 * Declares the view and presenter contract for Telos signing and broadcasting. The presenter signs
 * a list of actions for an account, with the expiration and type given as strings. It also
 * broadcasts a packed transaction with a flag and exposes the current account. The view hears of a
 * signed packed transaction, a transaction id, an error code with its message, or a failure text.
 */
package app.eos.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.util.ArrayList;

public class TelosTransferContract {


    public interface View2 extends BaseView {

        /**
         * open transfer success activity
         *
         * @param id transactionId
         */
        void openTransferSuccessActivity(String id);

        /**
         * error
         *
         * @param id  error code
         * @param msg error msg
         */
        void returnErrorCallBack(String id, String msg);

        void returnNegativeFailed(String defaultStr);

        void returnSignedTransactionSuccess(PackedTransaction packedTransaction);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void signTransaction(TelosAccountBean telosAccount, ArrayList<Action> actions, String expiration, String type);

        void broadcast(PackedTransaction packedTransaction, boolean isBroadcast);

		TelosAccountBean getTelosAccount();
	}

}
