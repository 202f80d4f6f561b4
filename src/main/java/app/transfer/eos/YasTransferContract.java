/*
 * Defines the view and presenter for signing a list of actions on behalf of a YasAccountBean and
 * pushing the packed result. returnSignedTransactionSuccess hands back a PackedTransaction of the
 * same type that pushTransaction accepts. Failures arrive through returnErrorCallBack with a code
 * and a message.
 */
package app.transfer.eos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import java.util.ArrayList;

public class YasTransferContract {

    public interface YasTransferView extends BaseView {

        void returnSignedTransactionSuccess(com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction packedTransaction);

        void returnErrorCallBack(String code, String message);

        /**
         * Receives the id of a pushed transaction.
         */
        void openTransferSuccessActivity(String transaction_id);

        /**
         * Receives a failure message as plain text.
         */
        void returnNegativeFailed(String message);
    }

    public interface YasTransferPresenterContract<V extends YasTransferView> extends MvpPresenter<V> {

        com.melnetix.module.common.data.db.model.yas.YasAccountBean getYasAccount();

        void pushTransaction(com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction packedTransaction, boolean needJump);

        /**
         * privateKey signs the given actions, each authorized as the account at permission. Success
         * arrives through returnSignedTransactionSuccess.
         */
        void signTransaction(com.melnetix.module.common.data.db.model.yas.YasAccountBean yasAccount, ArrayList<com.melnetix.module.common.data.eos_sdk.rpc.action.Action> actions, String privateKey,String permission);
    }
}
