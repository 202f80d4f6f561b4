/*
 * Declares the presenter and view pair for signing and pushing a list of EOS actions, and for
 * broadcasting a transaction that is already packed. The view learns of a signed transaction, a
 * transfer success with its transaction id, a failure reason, or an error given as a type and
 * message.
 */
package app.eos.transaction;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.util.ArrayList;

public class EosTransactionContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void signAndPushTransaction(EnuAccountBean enuAccountBean, ArrayList<Action> actionList, String privateKey,
                                    String accountAbbr);

        void broadcastTransaction(PackedTransaction packedTransaction, boolean isTransfer);

        EnuAccountBean getAccount();

    }

    public interface View2 extends BaseView {
        void returnSignedTransactionSuccess(PackedTransaction packedTransaction);

        void returnNegativeFailed(String reason);

        void openTransferSuccessActivity(String txId);

        void returnErrorCallBack(String type, String msg);

    }

}
